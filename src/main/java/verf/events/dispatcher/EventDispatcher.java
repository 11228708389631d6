/*
 * Routes events to registered handlers by event type string, through one shared instance. Callers
 * register an object and a public method name under a type. The method is found by reflection and
 * wrapped in an EventHandler, which is kept in a list for that type. actionPerformed reads the
 * type from the event and invokes each handler for that type in the order they were added.
 */
package verf.events.dispatcher;

import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Vector;

import verf.events.events.BaseEvent;

public class EventDispatcher {

  /**
   * Declared volatile so the double-checked locking in getInstance publishes a fully built
   * instance to other threads.
   */
  private static volatile EventDispatcher c_instance = null;

  /**
   * Maps each event type string to a Vector of EventHandler objects.
   */
  private HashMap c_handlers = new HashMap (32, 0.75f);

  private EventDispatcher() {
  }

  public static EventDispatcher getInstance() {

    if ( c_instance == null )
      synchronized ( EventDispatcher.class )
        {
          // Checked again under the lock, because another thread may have created the instance
          // after the first check.
          if ( c_instance == null )
            {
              c_instance = new EventDispatcher();
            }
        }

    return c_instance;
  }

  public void addActionHandler ( Object obj, String methodName, String eventType ) {
    Method method = null;
    Vector hvector = null;

    try {
      // The method must be public and take exactly one EventObject parameter. Otherwise the
      // exception is printed and nothing is registered.
      method = obj.getClass().getMethod ( methodName, new Class[] {EventObject.class} );
      if ( c_handlers.containsKey (eventType) )
        {
          hvector = (Vector) c_handlers.get ( eventType );
          // Registering the same object and method twice adds two entries, so that method runs
          // twice per event.
          hvector.add ( new EventHandler (obj, method) );
        }
      else
        {
          hvector = new Vector (16, 4);
          c_handlers.put ( eventType, hvector );
          hvector.add ( new EventHandler (obj, method) );
        }
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  public void actionPerformed ( EventObject e ) {
    // The event must be a BaseEvent, or this cast throws ClassCastException.
    BaseEvent event = (BaseEvent)e;
    String type = event.getEventType();
    Vector handlers = null;

    // Events of a type with no registered handlers are ignored.
    if ( c_handlers.containsKey (type) )
      {
        handlers = (Vector) c_handlers.get ( type );
        for (int i=0; i<handlers.size(); i++) {
          ((EventHandler)handlers.get(i)).dispatch(e);
        }
      }

  }

}
