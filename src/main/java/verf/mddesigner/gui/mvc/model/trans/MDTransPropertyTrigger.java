package verf.mddesigner.gui.mvc.model.trans;

import java.util.Vector;

/**
 * Attribute of a triggered transition: the disjunction of its conditions
 */
public class MDTransPropertyTrigger
    implements MDTransPropertyAtrib
{
    private Vector c_items;

    /**
     * Constructs new object with no conditions
     */
    public MDTransPropertyTrigger()
    {
        c_items = new Vector();
    }

    /**
     * Constructs new object
     * @param items     conditions (MDTransPropertyTriggerItem)
     */
    public MDTransPropertyTrigger(Vector items)
    {
        c_items = items;
    }

    /**
     * Returns all conditions
     * @return      live list of conditions
     */
    public Vector getItems()
    {
        return c_items;
    }

    /**
     * Returns a copy of the list of conditions
     * @return      new list holding the same conditions
     */
    public Vector getItemsClone()
    {
        return (Vector) c_items.clone();
    }

    /**
     * Adds condition
     * @param item  condition to add
     */
    public void addItem(MDTransPropertyTriggerItem item)
    {
        c_items.add(item);
    }
}
