/*
 * Owns the root of the mode tree and answers queries by delegating to it, returning null or doing
 * nothing while no root is set.
 */
package verf.mdverif.model;

import java.util.Vector;

import verf.mdverif.cg.MDVerifCGGlobalMode;
import verf.mdverif.model.entities.MDVerifMode;

public class MDVerifModeManager
{
    private MDVerifMode c_root = null;



    public MDVerifMode getRootMode()
    {
        return c_root;
    }

    public void setRootMode( MDVerifMode root )
    {
        c_root = root;
    }

    public void printInfo()
    {
        if ( c_root != null )
        {
            c_root.printInfo();
        }
    }

    public MDVerifMode getModeByName( String name )
    {
        if ( c_root != null )
            return c_root.getModeByName( name );
        else
            return null;
    }

    MDVerifCGGlobalMode getInitRootMode()
    {
        // The root fills this vector in preorder; a tree with no initial modes still yields a
        // global mode, over an empty vector.
        Vector modes = new Vector();
        if ( c_root != null )
        {
            c_root.getInitRootMode(modes);

            return new MDVerifCGGlobalMode( modes );
        }
        else
            return null;
    }
}
