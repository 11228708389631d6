/*
 * Request event of type ReceiveModel, the type the model listens for.
 */
package verf.mddesigner.gui.mvc.model.events;

import verf.events.events.BaseEvent;

public class EventReceiveModel
    extends BaseEvent
{
    public EventReceiveModel(Object source)
    {
        super(source);
        c_type = "ReceiveModel";
    }
}
