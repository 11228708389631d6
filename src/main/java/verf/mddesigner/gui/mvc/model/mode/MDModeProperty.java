package verf.mddesigner.gui.mvc.model.mode;

import verf.mddesigner.gui.mvc.model.entity.IEntityProperty;

/**
 * Property of MDMode entity
 */
public class MDModeProperty
    implements IEntityProperty
{
    /**
     * Values for the mode field: 0 is serial and 1 is parallel.
     */
    public static final int MODE_SER = 0;
    public static final int MODE_PAR = 1;
    private String c_name;
    /**
     * Stored as an Integer, so a null passed to the constructor or setter gets stored as is.
     */
    private Integer c_mode;
    private boolean c_isinitial;
    private String c_description;

    /**
     * Constructs new object
     */
    public MDModeProperty()
    {
        c_name = "";
        // Defaults to serial through autoboxing.
        c_mode = MODE_SER;
        c_isinitial = false;
        c_description = "";
    }

    /**
     * Constructs new object
     * @param name          name of created property
     * @param mode          mode definition property
     * @param isinitial     determines whether property is initial
     * @param description   description of property
     */
    public MDModeProperty(String name, Integer mode, boolean isinitial, String description)
    {
        c_name = name;
        c_mode = mode;
        c_isinitial = isinitial;
        c_description = description;
    }

    /**
     * Sets new name of property
     * @param name  name to set
     */
    public void setName(String name)
    {
        c_name = name;
    }

    /**
     * Returns name of this property
     * @return      property name
     */
    public String getName()
    {
        return c_name;
    }

    /**
     * Returns mode definition property
     * @return      mode definition property
     */
    public Integer getMode()
    {
        return c_mode;
    }

    /**
     * Sets new mode definition property
     * @param mode  mode definition property
     */
    public void setMode(Integer mode)
    {
        c_mode = mode;
    }

    /**
     * Checks whether specified mode is initial
     * @return      true - if mode is initial
     */
    public boolean getInitial()
    {
        return c_isinitial;
    }

    /**
     * Sets mode initial status
     * @param initial   value to set
     */
    public void setInitial(boolean initial)
    {
        c_isinitial = initial;
    }

    /**
     * Returns description of property
     * @return      property description
     */
    public String getDescription()
    {
        return c_description;
    }

    /**
     * Sets description of property
     * @param description   new property description
     */
    public void setDescription(String description)
    {
        c_description = description;
    }
}
