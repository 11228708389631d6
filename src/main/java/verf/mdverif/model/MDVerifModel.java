/*
 * Facade that pairs a mode manager with a transition manager and forwards each call to one of them
 * without adding logic of its own. The mode side answers lookups on the mode tree and builds the
 * initial global mode; the transition side supplies the initial event set, the outgoing
 * transitions of a mode, and the successor global mode and event set for a transition. The
 * constructor creates both managers empty, and mode queries return nothing useful until a root
 * mode is set.
 */
package verf.mdverif.model;

import java.util.Vector;

import verf.mdverif.cg.MDVerifCGEventSet;
import verf.mdverif.cg.MDVerifCGGlobalMode;
import verf.mdverif.model.entities.MDVerifMode;
import verf.mdverif.model.entities.MDVerifTrans;

public class MDVerifModel
{
    private MDVerifModeManager  c_mmanager;
    private MDVerifTransManager c_tmanager;



    public MDVerifModel()
    {
        c_mmanager = new MDVerifModeManager();
        c_tmanager = new MDVerifTransManager();
    }

    /**
     * Returns the transition manager's own vector, so changes the caller makes to it change the
     * model's transitions.
     */
    public Vector getAllTrans()
    {
        return c_tmanager.getTransitions();
    }

    public MDVerifCGEventSet getEVSet( MDVerifTrans trans, MDVerifCGEventSet gevset )
    {
        return c_tmanager.getEVSet( trans, gevset );
    }

    public MDVerifCGEventSet getInitRootEVSet()
    {
        return c_tmanager.getInitRootEVSet();
    }

    public MDVerifCGGlobalMode getInitRootMode()
    {
        return c_mmanager.getInitRootMode();
    }

    public Vector getModeOutTransitions( MDVerifMode mode )
    {
        return c_tmanager.getModeOutTransitions(mode);
    }

    public MDVerifMode getRootMode()
    {
        return c_mmanager.getRootMode();
    }

    public void printModeInfo()
    {
        getRootMode().printInfo();
    }

    public void printTransInfo()
    {
        c_tmanager.printInfo();
    }

    public void setRootMode( MDVerifMode root )
    {
        c_mmanager.setRootMode( root );
    }

    public MDVerifMode getModeByName( String name )
    {
        return c_mmanager.getModeByName( name );
    }

    public MDVerifTrans getTransByModeNames( String name1, String name2 )
    {
        return c_tmanager.getTransByModeNames( name1, name2 );
    }

    public MDVerifCGGlobalMode computeReach( MDVerifCGGlobalMode mode, MDVerifTrans trans )
    {
        return c_tmanager.computeReach( mode, trans );
    }
}
