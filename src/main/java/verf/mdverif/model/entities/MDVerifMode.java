/*
 * A node in a tree of modes, with a name, a serial or parallel type, an initial flag, a parent
 * link and an ordered child list. Parent and child links are set independently: constructing a
 * mode with a parent does not add it to that parent's children, so addChild must also be called
 * for the searches below to reach it.
 */
package verf.mdverif.model.entities;

import java.util.Vector;

public class MDVerifMode
{
    public static final int TYPE_SER = 0;
    public static final int TYPE_PAR = 1;

    private int         c_type;
    private String      c_name;
    private boolean     c_initial;
    private MDVerifMode c_parent;
    private Vector      c_children;



    public MDVerifMode()
    {
        c_initial = false;
        c_name = "UNNAMED";
        c_type = TYPE_SER;
        c_parent = null;
        c_children = new Vector();
    }

    public MDVerifMode( String name, int type, boolean initial )
    {
        c_initial = initial;
        c_name = name;
        c_type = type;
        c_parent = null;
        c_children = new Vector();
    }

    public MDVerifMode( String name, int type, boolean initial, MDVerifMode parent )
    {
        c_initial = initial;
        c_name = name;
        c_type = type;
        c_parent = parent;
        c_children = new Vector();
    }

    /**
     * Walks the subtree in preorder, this node before its children in list order, adding every
     * node whose initial flag is set; children are visited even when their parent is not initial.
     */
    public void getInitRootMode( Vector modes )
    {
        if ( c_initial )
            modes.add(this);

        for ( int i = 0; i < c_children.size(); i++ )
            ((MDVerifMode)c_children.get(i)).getInitRootMode(modes);
    }

    /**
     * Searches in the same preorder and returns the first node whose name matches, so with
     * duplicate names the one nearer the root or earlier in the child list wins; returns null when
     * none matches.
     */
    public MDVerifMode getModeByName( String name )
    {
        if ( c_name.equals(name) )
            return this;

        MDVerifMode mode;

        for ( int i = 0; i < c_children.size(); i++ )
        {
            mode = ((MDVerifMode)c_children.get(i)).getModeByName( name );
            if ( mode != null )
                return mode;
        }

        return null;
    }


    public void printInfo()
    {
    }

    public void setType( int type )
    {
        c_type = type;
    }

    public void setName( String name )
    {
        c_name = name;
    }

    public void setInitial( boolean initial )
    {
        c_initial = initial;
    }

    public void setParent( MDVerifMode parent )
    {
        c_parent = parent;
    }

    public int getType()
    {
        return c_type;
    }

    public String getName()
    {
        return c_name;
    }

    public boolean getInitial()
    {
        return c_initial;
    }

    public MDVerifMode getParent()
    {
        return c_parent;
    }

    public void addChild( MDVerifMode child )
    {
        c_children.add( child );
    }

    public Vector getChildren()
    {
        return c_children;
    }

    /**
     * Only direct children count, and they are compared by identity.
     */
    public boolean isChild( MDVerifMode mode )
    {
        for ( int i = 0; i < c_children.size(); i++ )
            if ( c_children.get(i) == mode )
                return true;
        return false;
    }
}
