/*
 * A condition that holds on entering a mode, leaving a mode or taking a transition; the type
 * decides whether the mode field or the transition field is used, and the unused one stays null.
 */
package verf.mdverif.model.entities;

public class MDVerifTransCond
{
    public static final int TYPE_NONE = -1;
    public static final int TYPE_IN   = 0;
    public static final int TYPE_OUT  = 1;
    public static final int TYPE_TRANS = 2;

    private int           c_type;
    private MDVerifMode   c_mode;
    private MDVerifTrans  c_trans;



    public MDVerifTransCond()
    {
        c_type = TYPE_NONE;
        c_mode = null;
        c_trans = null;
    }

    /**
     * Leaves both the mode and the transition null whatever the type.
     */
    public MDVerifTransCond( int type )
    {
        c_type = type;
        c_mode = null;
        c_trans = null;
    }

    public MDVerifTransCond( MDVerifMode mode, int type )
    {
        c_mode = mode;
        c_trans = null;
        c_type = type;
    }

    public MDVerifTransCond( MDVerifTrans trans )
    {
        c_mode = null;
        c_trans = trans;
        c_type = TYPE_TRANS;
    }

    public int getType()
    {
        return c_type;
    }

    /**
     * Prints one bracketed item on the current line without a newline, such as " (COND: IN: A) "
     * or " (COND: TRANS: A->B) "; a type other than IN, OUT and TRANS prints only " (COND:) ".
     */
    public void printInfo()
    {
        System.out.print(" (COND:");
        if ( c_type == TYPE_IN )
        {
            System.out.print(" IN: ");
            System.out.print(c_mode.getName());
        }
        else if ( c_type == TYPE_OUT )
        {
            System.out.print(" OUT: ");
            System.out.print(c_mode.getName());
        }
        else if ( c_type == TYPE_TRANS )
        {
            System.out.print(" TRANS: ");
            System.out.print( c_trans.getMode1().getName() + "->" + c_trans.getMode2().getName() );
        }

        System.out.print(") ");
    }

    public MDVerifTrans getTrans()
    {
        return c_trans;
    }

    public MDVerifMode getMode()
    {
        return c_mode;
    }
}
