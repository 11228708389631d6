package verf.mddesigner.gui.mvc.model.trans;

import java.util.Vector;

import verf.mddesigner.gui.mvc.model.entity.IMDEntity;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTrans;

/**
 * Implementation of MDTrans entity specified for Verf MDDesigner
 */
public class MDTrans
    implements IMDEntity
{
    /**
     * Source mode.
     */
    private MDMode c_mode1;
    /**
     * Target mode.
     */
    private MDMode c_mode2;
    private MDTransProperty c_property;
    private MGUIDrawableTrans c_trans;

    /**
     * Constructs new object
     * @param mode1     source mode
     * @param mode2     target mode
     * @param property  transition property
     */
    public MDTrans(MDMode mode1, MDMode mode2, MDTransProperty property)
    {
        c_mode1 = mode1;
        c_mode2 = mode2;
        c_property = property;
        c_trans = null;
    }

    /**
     * Returns source mode
     * @return      source mode
     */
    public MDMode getMode1()
    {
        return c_mode1;
    }

    /**
     * Returns target mode
     * @return      target mode
     */
    public MDMode getMode2()
    {
        return c_mode2;
    }

    /**
     * Returns property of this transition
     * @return      transition property
     */
    public MDTransProperty getProperty()
    {
        return c_property;
    }

    /**
     * Sets drawable object
     * @param trans     transition to set as drawable
     */
    public void setDrawableComponent(MGUIDrawableTrans trans)
    {
        c_trans = trans;
    }

    /**
     * Returns drawable component
     * @return      drawable object of this transition
     */
    public MGUIDrawableTrans getDrawableComponent()
    {
        return c_trans;
    }

    /**
     * Returns the label drawn beside the transition
     * @return      "(lb, ub)" for a timed transition, its conditions joined by " or " for a
     *              triggered one
     */
    public String getStringProperty()
    {
        String str = "";
        if (c_property.getType().intValue() == 1)
        {
            MDTransPropertyTimed timed = (MDTransPropertyTimed) c_property.getAtrib();
            // An upper bound of Integer.MAX_VALUE is infinite, shown as "inf" as in MGUITransPane.
            str = "(" + timed.getLb() + ", " + (timed.getUb().intValue() == Integer.MAX_VALUE ? "inf" : timed.getUb().toString()) + ")";
        }
        else if (c_property.getType().intValue() == 0)
        {
            Vector items = ((MDTransPropertyTrigger) c_property.getAtrib()).getItems();
            MDTransPropertyTriggerItem item;
            for (int i = 0; i < items.size(); i++)
            {
                item = (MDTransPropertyTriggerItem) items.get(i);
                if (i > 0)
                    str += " or ";
                // Same texts as the condition list of MGUITransPane.
                if (item.getType() == 0)
                    str += "-> " + item.getMode().getProperty().getName();
                else if (item.getType() == 1)
                    str += item.getMode().getProperty().getName() + " ->";
                else if (item.getType() == 2)
                    str += item.getTrans().getMode1().getProperty().getName() + " -> " + item.getTrans().getMode2().getProperty().getName();
            }
        }
        return str;
    }
}
