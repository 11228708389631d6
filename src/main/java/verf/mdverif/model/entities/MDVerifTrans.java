/*
 * A transition from mode1 to mode2 that is either timed, with bounds lb and ub, or triggered, with
 * a vector of conditions. Constructors that take bounds make it timed, and constructors that take
 * conditions make it triggered. The int-only constructor accepts any type and gives zero bounds
 * and no conditions.
 */
package verf.mdverif.model.entities;

import java.util.Vector;

public class MDVerifTrans
{
    public static final int TYPE_TIME = 0;
    public static final int TYPE_TRIG = 1;

    private int    c_type;
    private int    c_lb;
    private int    c_ub;
    private Vector c_conditions;
    private MDVerifMode c_mode1;
    private MDVerifMode c_mode2;



    /**
     * Defaults to a timed transition with zero bounds and no end modes; setMode1 and setMode2 fill
     * in the modes.
     */
    public MDVerifTrans()
    {
        c_type = TYPE_TIME;
        c_conditions = new Vector();
        c_lb = 0;
        c_ub = 0;
        c_mode1 = null;
        c_mode2 = null;

    }

    public MDVerifTrans( int lb, int ub )
    {
        c_type = TYPE_TIME;
        c_conditions = new Vector();
        c_lb = lb;
        c_ub = ub;
        c_mode1 = null;
        c_mode2 = null;
    }

    public MDVerifTrans( int lb, int ub, MDVerifMode mode1, MDVerifMode mode2 )
    {
        c_type = TYPE_TIME;
        c_conditions = new Vector();
        c_lb = lb;
        c_ub = ub;
        c_mode1 = mode1;
        c_mode2 = mode2;
    }

    /**
     * Any type value is accepted; the manager collects conditions for the initial event set only
     * from TYPE_TRIG transitions.
     */
    public MDVerifTrans( int type )
    {
        c_type = type;
        c_conditions = new Vector();
        c_lb = 0;
        c_ub = 0;
        c_mode1 = null;
        c_mode2 = null;
    }

    /**
     * Stores the caller's vector itself, not a copy, so conditions added later through
     * addCondition also appear in that vector, and the reverse.
     */
    public MDVerifTrans( Vector conditions )
    {
        c_type = TYPE_TRIG;
        c_conditions = conditions;
        c_lb = 0;
        c_ub = 0;
        c_mode1 = null;
        c_mode2 = null;
    }

    public MDVerifTrans( Vector conditions, MDVerifMode mode1, MDVerifMode mode2 )
    {
        c_type = TYPE_TRIG;
        c_conditions = conditions;
        c_lb = 0;
        c_ub = 0;
        c_mode1 = mode1;
        c_mode2 = mode2;
    }

    public void printInfo()
    {
    }

    public MDVerifMode getMode1()
    {
        return c_mode1;
    }

    public MDVerifMode getMode2()
    {
        return c_mode2;
    }

    public void setMode1( MDVerifMode mode )
    {
        c_mode1 = mode;
    }

    public void setMode2( MDVerifMode mode )
    {
        c_mode2 = mode;
    }

    public void addCondition( MDVerifTransCond condition )
    {
        c_conditions.add( condition );
    }

    public int getType()
    {
        return c_type;
    }

    public Vector getConditions()
    {
        return c_conditions;
    }

    public int getLb()
    {
        return c_lb;
    }

    public int getUb()
    {
        return c_ub;
    }
}
