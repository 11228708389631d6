package verf.mddesigner.gui.mvc.model.trans;

/**
 * Attribute of a timed transition: its lower and upper bound
 */
public class MDTransPropertyTimed
    implements MDTransPropertyAtrib
{
    private Integer c_lb;
    /**
     * Integer.MAX_VALUE stands for an infinite upper bound.
     */
    private Integer c_ub;

    /**
     * Constructs new object
     * @param lb    lower bound
     * @param ub    upper bound
     */
    public MDTransPropertyTimed(Integer lb, Integer ub)
    {
        c_lb = lb;
        c_ub = ub;
    }

    /**
     * Returns lower bound
     * @return      lower bound
     */
    public Integer getLb()
    {
        return c_lb;
    }

    /**
     * Sets lower bound
     * @param lb    new lower bound
     */
    public void setLb(Integer lb)
    {
        c_lb = lb;
    }

    /**
     * Returns upper bound
     * @return      upper bound
     */
    public Integer getUb()
    {
        return c_ub;
    }

    /**
     * Sets upper bound
     * @param ub    new upper bound
     */
    public void setUb(Integer ub)
    {
        c_ub = ub;
    }
}
