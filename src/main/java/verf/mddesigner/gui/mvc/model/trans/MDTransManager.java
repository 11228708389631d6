package verf.mddesigner.gui.mvc.model.trans;

import java.util.Vector;

/**
 * Class containing transitions
 * Used to manage transitions
 */
public class MDTransManager
{
    private Vector c_trans = new Vector();

    /**
     * Adds transition
     * @param trans     transition to add
     */
    public void addTrans(MDTrans trans)
    {
        c_trans.add(trans);
    }

    /**
     * Returns all transitions
     * @return      live list of transitions, in the order added
     */
    public Vector getAllTrans()
    {
        return c_trans;
    }

    /**
     * Removes all transitions
     */
    public void removeAllTrans()
    {
        c_trans.removeAllElements();
    }

    /**
     * Returns transition specified by the names of its modes
     * @param name1     name of source mode
     * @param name2     name of target mode
     * @return          first such transition, null if none
     */
    public MDTrans getTransByModeNames(String name1, String name2)
    {
        MDTrans trans;
        for (int i = 0; i < c_trans.size(); i++)
        {
            trans = (MDTrans) c_trans.get(i);
            if (trans.getMode1().getProperty().getName().equals(name1) && trans.getMode2().getProperty().getName().equals(name2))
                return trans;
        }
        return null;
    }
}
