/*
 * Reply event of type SendModel that carries a chart model; the one-argument constructor leaves
 * the model null.
 */
package verf.mddesigner.gui.mvc.model.events;

import verf.events.events.BaseEvent;
import verf.mddesigner.gui.mvc.model.MModel;

public class EventSendModel
    extends BaseEvent
{
    MModel c_model;

    public EventSendModel(Object source)
    {
        super(source);
        c_type = "SendModel";
        c_model = null;
    }

    public EventSendModel(Object source, MModel model)
    {
        super(source);
        c_type = "SendModel";
        c_model = model;
    }

    public MModel getModel()
    {
        return c_model;
    }
}
