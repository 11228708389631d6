package verf.mddesigner.gui.mvc.model.trans;

import verf.mddesigner.gui.mvc.model.entity.IEntityProperty;

/**
 * Property of MDTrans entity
 */
public class MDTransProperty
    implements IEntityProperty
{
    /**
     * 1 is timed (attribute MDTransPropertyTimed), 0 is triggered (MDTransPropertyTrigger).
     */
    private Integer c_type;
    private MDTransPropertyAtrib c_atrib;
    private String c_description;

    /**
     * Constructs new object
     * @param type          1 - timed, 0 - triggered
     * @param atrib         attribute matching the type
     * @param description   description of property
     */
    public MDTransProperty(Integer type, MDTransPropertyAtrib atrib, String description)
    {
        c_type = type;
        c_atrib = atrib;
        c_description = description;
    }

    /**
     * Returns type of transition
     * @return      1 - timed, 0 - triggered
     */
    public Integer getType()
    {
        return c_type;
    }

    /**
     * Sets type of transition
     * @param type  1 - timed, 0 - triggered
     */
    public void setType(Integer type)
    {
        c_type = type;
    }

    /**
     * Returns attribute of transition
     * @return      timed or trigger attribute
     */
    public MDTransPropertyAtrib getAtrib()
    {
        return c_atrib;
    }

    /**
     * Sets attribute of transition
     * @param atrib     timed or trigger attribute
     */
    public void setAtrib(MDTransPropertyAtrib atrib)
    {
        c_atrib = atrib;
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
