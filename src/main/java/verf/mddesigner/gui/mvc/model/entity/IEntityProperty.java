package verf.mddesigner.gui.mvc.model.entity;

/**
 * Interface providing access to properties
 * of model object
 */
public interface IEntityProperty
{
}
