package verf.mddesigner.gui.mvc.model.trans;

import verf.mddesigner.gui.mvc.model.mode.MDMode;

/**
 * One condition of a triggered transition
 */
public class MDTransPropertyTriggerItem
{
    /**
     * 0 enters a mode, 1 leaves a mode, 2 is on a transition.
     */
    private int c_type;
    /**
     * Set for types 0 and 1 only.
     */
    private MDMode c_mode;
    /**
     * Set for type 2 only.
     */
    private MDTrans c_trans;

    /**
     * Constructs new condition on a mode
     * @param type  0 - enters, 1 - leaves
     * @param mode  mode entered or left
     */
    public MDTransPropertyTriggerItem(int type, MDMode mode)
    {
        c_type = type;
        c_mode = mode;
        c_trans = null;
    }

    /**
     * Constructs new condition on a transition
     * @param type  2 - on transition
     * @param trans transition taken
     */
    public MDTransPropertyTriggerItem(int type, MDTrans trans)
    {
        c_type = type;
        c_mode = null;
        c_trans = trans;
    }

    /**
     * Returns type of condition
     * @return      0 - enters, 1 - leaves, 2 - on transition
     */
    public int getType()
    {
        return c_type;
    }

    /**
     * Returns mode of condition
     * @return      mode entered or left
     */
    public MDMode getMode()
    {
        return c_mode;
    }

    /**
     * Returns transition of condition
     * @return      transition taken
     */
    public MDTrans getTrans()
    {
        return c_trans;
    }
}
