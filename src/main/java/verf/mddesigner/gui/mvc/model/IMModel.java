package verf.mddesigner.gui.mvc.model;

/**
 * Interface providing access to Model
 */
public interface IMModel
{
}
