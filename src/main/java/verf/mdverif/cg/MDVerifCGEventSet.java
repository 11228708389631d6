package verf.mdverif.cg;

import java.util.Vector;

import verf.mdverif.model.entities.MDVerifTransCond;

/** Class that represents a set of events (transition conditions) without
 * duplicates.
 */
public class MDVerifCGEventSet
{
    /** Class constructor. */
    public MDVerifCGEventSet()
    {
        c_events = new Vector();
    }


    /** Class constructor.
     *  @param events Vector of MDVerifTransCond objects.
     */
    public MDVerifCGEventSet(Vector events)
    {
        // The given vector is stored without copying and without removing duplicates, so later
        // changes to it show through in this set.
        c_events = events;
    }


    /**
     * Add event to event set.
     * @param condition New event.
     */
    public void addEvent(MDVerifTransCond condition)
    {
        for(int i = 0; i < c_events.size(); i++)
        {
            // Type 2 conditions are identified by their transition and all other types by their
            // mode, both compared by reference. A duplicate is silently ignored.
            if(condition.getType() == ((MDVerifTransCond)c_events.get(i)).getType())
            {
                if(condition.getType() == MDVerifTransCond.TYPE_TRANS)
                {
                    if(condition.getTrans() == ((MDVerifTransCond)c_events.get(i)).getTrans()) return;
                }
                else
                {
                    if(condition.getMode() == ((MDVerifTransCond)c_events.get(i)).getMode()) return;
                }
            }
        }
        c_events.add(condition);
    }


    /**
     * Add events from other event set to this one.
     * @param evset Event set from which we add events to this one.
     */
    public void addEvents(MDVerifCGEventSet evset)
    {
        Vector events = evset.getEvents();
        for(int i = 0; i < events.size(); i++) this.addEvent( (MDVerifTransCond)events.get(i) );
    }


    /** Check if this event set contains event for given condition.
     * @param cond MDVerifCondition for which we test is contained in this event set.
     * @return True if contains otherwise false.
     */
    public boolean containsCond(MDVerifTransCond cond)
    {
        for(int i = 0; i < c_events.size(); i++)
        {
            if(( (MDVerifTransCond)c_events.get(i)).getType() == cond.getType())
            {
                // Uses the same identity rule as addEvent, so two equal but distinct objects count
                // as different events.
                if(cond.getType() == MDVerifTransCond.TYPE_TRANS && ((MDVerifTransCond)c_events.get(i)).getTrans() == cond.getTrans())
                {
                    return true;
                }
                else if(cond.getType() != MDVerifTransCond.TYPE_TRANS && ((MDVerifTransCond)c_events.get(i)).getMode() == cond.getMode())
                {
                    return true;
                }
            }
        }
        return false;
    }


    /** Check if this event set equals other event set.
     * @param evset MDVerifCGEventSet object.
     * @return True if sets are equal, otherwise false.
     */
    public boolean equalsTo(MDVerifCGEventSet evset)
    {
        // Equal sizes plus containment imply equality only when neither set holds duplicates. A
        // vector passed to the constructor could break this.
        if(evset.getCount() != this.getCount()) return false;
        for(int i = 0; i < c_events.size(); i++)
        {
            if(!evset.containsCond((MDVerifTransCond)c_events.get(i))) return false;
        }
        return true;
    }


    /** Return number of events in set.
     * @return Number of events in set.
     */
    public int getCount()
    {
        return c_events.size();
    }


    /** Print info.*/
    public void printInfo()
    {
        System.out.print("Event set: [ ");
        for(int i = 0; i < c_events.size(); i++)
        {
            if(((MDVerifTransCond)c_events.get(i)).getType() == MDVerifTransCond.TYPE_IN)
            {
                System.out.print("->" + ((MDVerifTransCond)c_events.get(i)).getMode().getName());
            }
            else if(((MDVerifTransCond)c_events.get(i)).getType() == MDVerifTransCond.TYPE_OUT)
            {
                System.out.print(((MDVerifTransCond)c_events.get(i)).getMode().getName() + "->");
            }
            else if(((MDVerifTransCond)c_events.get(i)).getType() == MDVerifTransCond.TYPE_TRANS)
            {
                System.out.print(((MDVerifTransCond)c_events.get(i)).getTrans().getMode1().getName() + " -> " + ((MDVerifTransCond)c_events.get(i)).getTrans().getMode2().getName());
            }
            if(i+1 != c_events.size()) System.out.print(", ");
        }
        System.out.print(" ]");
    }


    /** Return string representation of the set.
     * @return String representation of the set.
     */
    public String getString()
    {
        String out = "";

        for(int i = 0; i < c_events.size(); i++)
        {
            if(((MDVerifTransCond)c_events.get(i)).getType() == MDVerifTransCond.TYPE_IN)
            {
                out += "->" + ((MDVerifTransCond)c_events.get(i)).getMode().getName();
            }
            else if(((MDVerifTransCond)c_events.get(i)).getType() == MDVerifTransCond.TYPE_OUT)
            {
                out += ((MDVerifTransCond)c_events.get(i)).getMode().getName() + "->";
            }
            else if(((MDVerifTransCond)c_events.get(i)).getType() == MDVerifTransCond.TYPE_TRANS)
            {
                out += ((MDVerifTransCond)c_events.get(i)).getTrans().getMode1().getName() + " -> " + ((MDVerifTransCond)c_events.get(i)).getTrans().getMode2().getName();
            }
            if(i+1 != c_events.size()) out += ", ";
        }

        return out;
    }

    private Vector getEvents()
    {
        return c_events;
    }


    private Vector c_events;
}
