package verf.mddesigner.gui.mvc.model.trans;

/**
 * Common type of the attributes of a transition property:
 * timed bounds or trigger conditions
 */
public interface MDTransPropertyAtrib
{
}
