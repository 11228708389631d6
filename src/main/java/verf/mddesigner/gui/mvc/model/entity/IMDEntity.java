package verf.mddesigner.gui.mvc.model.entity;

/**
 * Interface giving methods to get complete information
 * about what exactly model object is
 */
public interface IMDEntity
{
}
