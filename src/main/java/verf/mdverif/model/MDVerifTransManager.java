/*
 * Keeps transitions in insertion order and answers each query with a linear scan. Outgoing
 * transitions are matched by identity of mode1, and name lookups by string equality. computeReach
 * and getEVSet each derive a new global mode or event set from an existing one plus a transition.
 */
package verf.mdverif.model;

import java.util.Vector;

import verf.mdverif.cg.MDVerifCGEventSet;
import verf.mdverif.cg.MDVerifCGGlobalMode;
import verf.mdverif.model.entities.MDVerifMode;
import verf.mdverif.model.entities.MDVerifTrans;
import verf.mdverif.model.entities.MDVerifTransCond;

public class MDVerifTransManager
{
    private Vector  c_items;




    public MDVerifTransManager()
    {
        c_items = new Vector();
    }

    public Vector getTransitions()
    {
        return c_items;
    }

    public void addTrans( MDVerifTrans trans )
    {
        c_items.add( trans );
    }

    /**
     * Returns the first transition in insertion order whose source name equals name1 and whose
     * target name equals name2, or null when none matches.
     */
    public MDVerifTrans getTransByModeNames( String name1, String name2 )
    {
        MDVerifTrans trans;

        for ( int i = 0; i < c_items.size(); i++ )
        {
            trans = (MDVerifTrans)c_items.get(i);

            if ( trans.getMode1().getName().equals(name1) && trans.getMode2().getName().equals(name2) )
                return trans;
        }

        return null;
    }

    MDVerifCGGlobalMode computeReach( MDVerifCGGlobalMode mode, MDVerifTrans trans )
    {
        // Cloning leaves the vector from getModes untouched; the mode objects themselves are
        // shared.
        Vector vmodes = (Vector)mode.getModes().clone();

        for ( int i = 0; i < vmodes.size(); i++ )
        {
            // Each slot holding the source mode itself is replaced in place by the target, keeping
            // order: [A, B] with A->C gives [C, B], and without A the copy is unchanged.
            if ( vmodes.get(i) == trans.getMode1() )
            {
                vmodes.remove(i);
                vmodes.add(i,trans.getMode2());
           }
        }

        return new MDVerifCGGlobalMode( vmodes );
    }

    MDVerifCGEventSet getEVSet( MDVerifTrans trans, MDVerifCGEventSet gevset )
    {
        // The new set gets at most three conditions (entering the target, leaving the source, and
        // taking this transition), and each is added only when gevset reports that it contains it.
        MDVerifCGEventSet newset = new MDVerifCGEventSet();
        MDVerifTransCond cond = new MDVerifTransCond( trans.getMode2(), MDVerifTransCond.TYPE_IN );
        if ( gevset.containsCond( cond ) )
            newset.addEvent( cond );

        cond = new MDVerifTransCond( trans.getMode1(), MDVerifTransCond.TYPE_OUT );
        if ( gevset.containsCond( cond ) )
            newset.addEvent( cond );

        cond = new MDVerifTransCond( trans );
        if ( gevset.containsCond( cond ) )
            newset.addEvent( cond );

        return newset;
    }

    MDVerifCGEventSet getInitRootEVSet()
    {
        MDVerifCGEventSet evset = new MDVerifCGEventSet();
        Vector conditions;

        for ( int i = 0; i < c_items.size(); i++ )
        {
            // Timed transitions are skipped, even if they hold conditions.
            if ( ((MDVerifTrans)c_items.get(i)).getType() == MDVerifTrans.TYPE_TRIG )
            {
                conditions = ((MDVerifTrans)c_items.get(i)).getConditions();
                for ( int j = 0; j < conditions.size(); j++ )
                {
                    evset.addEvent((MDVerifTransCond)conditions.get(j));
                }
            }
        }

        return evset;
    }

    Vector getModeOutTransitions( MDVerifMode mode )
    {
        Vector out = new Vector();

        for ( int i = 0; i < c_items.size(); i++ )
            if ( ((MDVerifTrans)c_items.get(i)).getMode1() == mode )
                out.add(c_items.get(i));

        return out;
    }

    void printInfo()
    {
        for ( int i = 0; i < c_items.size(); i++ )
            ((MDVerifTrans)c_items.get(i)).printInfo();
    }
}
