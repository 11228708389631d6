package verf.mddesigner.gui.mvc.model.mode;

import java.util.Vector;

import verf.mddesigner.gui.mvc.model.entity.IMDEntity;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableMode;

/**
 * Implementation of MDMode entity specified for Verf MDDesigner
 */
public class MDMode
    implements IMDEntity
{
    /**
     * Null only for the root mode.
     */
    private MDMode c_parent;
    private Vector c_children;
    private MDModeProperty c_property;
    private MGUIDrawableMode c_mode;

    /**
     * Constructs new object
     */
    public MDMode()
    {
        c_parent = null;
        c_children = new Vector();
        c_property = null;
        c_mode = null;
    }

    /**
     * Constructs new object
     * @param parent    parent mode
     */
    public MDMode(MDMode parent)
    {
        c_parent = parent;
        c_property = null;
        c_mode = null;
        c_children = new Vector();
    }

    /**
     * Constructs new object
     * @param parent        parent mode
     * @param property      mode property
     */
    public MDMode(MDMode parent, MDModeProperty property)
    {
        c_parent = parent;
        c_property = property;
        c_mode = null;
        c_children = new Vector();
    }

    /**
     * Adds child mode
     * @param child     child mode object to add
     */
    public void addChild(MDMode child)
    {
        // Keeps both links of the tree consistent by also setting the child's parent.
        c_children.add(child);
        child.setParent(this);
    }

    /**
     * Sets drawable object to add
     * @param mode  mode to set as drawable
     */
    public void setDrawableComponent(MGUIDrawableMode mode)
    {
        c_mode = mode;
    }

    /**
     * Returns drawable component
     * @return  drawable object of this mode
     */
    public MGUIDrawableMode getDrawableComponent()
    {
        return c_mode;
    }

    /**
     * Looks for mode by specified its name
     * @param name  name of searched mode
     * @return      mode with given name
     */
    MDMode getModeByName(String name)
    {
        // Needs a non-null property on every mode visited, or it throws NullPointerException.
        if (c_property.getName().equals(name))
            return this;
        MDMode ret = null;
        for (int i = 0; i < c_children.size(); i++)
        {
            ret = ((MDMode) c_children.get(i)).getModeByName(name);
            if (ret != null)
                return ret;
        }
        return null;
    }

    /*
     * Prints info about this mode to output
     */
    void printInfo()
    {
        for (int i = 0; i < c_children.size(); i++)
        {
            System.out.println("***************************");
            System.out.println("***************************");
            ((MDMode) c_children.get(i)).printInfo();
        }
    }

    /**
     * Sets parent mode
     * @param parent    parent mode to set
     */
    public void setParent(MDMode parent)
    {
        c_parent = parent;
    }

    /**
     * Gives parent mode object
     * @return  parent mode of this object
     */
    public MDMode getParent()
    {
        return c_parent;
    }

    /**
     * Returns all children modes
     * @return  all children modes
     */
    public Vector getChildren()
    {
        // Returns the live list, so changes made by callers change this mode's children.
        return c_children;
    }

    /**
     * Gives all loaded children modes
     * @param mode  single mode to load children for
     * @return      all loaded mode children
     */
    public Vector getDirectChildren(MDMode mode)
    {
        if (this == mode)
        {
            return getChildren();
        }
        Vector ret = null;
        for (int i = 0; i < c_children.size(); i++)
        {
            ret = ((MDMode) c_children.get(i)).getDirectChildren(mode);
            if (ret != null)
                return ret;
        }
        return null;
    }

    /**
     * Returns property of this mode
     * @return  mode property
     */
    public MDModeProperty getProperty()
    {
        return c_property;
    }

    /**
     * Returns all serialized children
     * @return      all serialized children
     */
    public Vector getSerializedChildren()
    {
        Vector vector = new Vector();
        for (int i = 0; i < c_children.size(); i++)
        {
            Vector rvector = ((MDMode) c_children.get(i)).getSerializedChildren();
            if (rvector != null)
                for (int j = 0; j < rvector.size(); j++)
                    vector.add(rvector.get(j));
        }
        vector.add(this);
        return vector;
    }
}
