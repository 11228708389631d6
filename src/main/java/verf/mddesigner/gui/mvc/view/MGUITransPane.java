/*
 * Swing panel that edits one transition property, either as timed, with a lower and upper bound,
 * or as triggered, by a list of enters, leaves and on-transition conditions. The constructor
 * builds and lays out the controls, then calls loadPropertyData, which fills them from the
 * property and puts a working attribute in c_newatrib. The radio-button handlers replace
 * c_newatrib with a fresh timed or trigger attribute. The + handlers append items to the trigger
 * attribute and to the shown list in step. Apply checks the bounds and writes type, attribute and
 * description back into the property.
 */
package verf.mddesigner.gui.mvc.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyAtrib;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;

/**
* Edit transition properties
**/
public class MGUITransPane extends JPanel 
{

    /**
     * The two radio buttons share no ButtonGroup, so loadPropertyData and both radio handlers set
     * each button's selection by hand.
     */
    private JRadioButton jRadioButtonTime;
    private JRadioButton jRadioButtonTrig;
    private JLabel jLabelLow;
    private JLabel jLabelUp;
    /**
     * Bound fields hold plain integers, and the upper one may also hold the exact text inf, which
     * stands for Integer.MAX_VALUE.
     */
    private JTextField jTextFieldLow;
    private JTextField jTextFieldUp;
    private JLabel jLabelUpon;
    private JScrollPane jScrollPaneList;
    /**
     * Shows one string per item of the trigger attribute in c_newatrib, in the same order. The
     * list holds only text, and the items themselves live in c_newatrib.
     */
    private JList jListConditions;
    private JLabel jLabelEnter;
    private JLabel jLabelLeave;
    private JLabel jLabelTrans;
    /**
     * The enter and leave boxes list mode names in c_modes order, and the transition box lists
     * transitions in c_trans order, so a selected index is also an index into those vectors.
     */
    private JComboBox jComboBoxEnter;
    private JComboBox jComboBoxLeave;
    private JComboBox jComboBoxTrans;
    private JButton jButtonAddEnter;
    private JButton jButtonAddLeave;
    private JButton jButtonAddTrans;
    private JLabel jLabelDesc;
    private JScrollPane jScrollPaneDesc;
    private JTextArea jTextAreaDesc;
    /**
     * Apply is the only control that writes into c_prop. The radio buttons and + buttons change
     * only c_newatrib and the display.
     */
    private JButton jButtonApply;


    /** Property object assigned to this transition **/
    private MDTransProperty c_prop;
    
    /** New attribute object **/
    private MDTransPropertyAtrib c_newatrib;
    
    
    /** Current model **/
    private MModel c_model;
    
    /** Modes serialized **/
    private Vector c_modes;
    
    /** Transition serialized **/
    private Vector c_trans;
    

    /**
     * prop is kept as c_prop, and Apply later writes into that same object. model supplies the
     * mode and transition lists for the triggered controls.
     */
    public MGUITransPane(MDTransProperty prop, MModel model)
    {
        // Both fields must be set before loadPropertyData runs at the end, since its triggered
        // branch reads c_model and c_prop.
        c_model=model;
        c_prop=prop;
        // Stays null unless loadPropertyData matches a type of 0 or 1, and Apply does nothing
        // while it is null.
        c_newatrib=null;
        
        jRadioButtonTime = new JRadioButton();
        jRadioButtonTrig = new JRadioButton();
        jLabelLow = new JLabel();
        jLabelUp = new JLabel();
        jTextFieldLow = new JTextField();
        jTextFieldUp = new JTextField();
        jLabelUpon = new JLabel();
        jScrollPaneList = new JScrollPane();
        jListConditions = new JList();
        jLabelEnter = new JLabel();
        jLabelLeave = new JLabel();
        jLabelTrans = new JLabel();
        jComboBoxEnter = new JComboBox();
        jComboBoxLeave = new JComboBox();
        jComboBoxTrans = new JComboBox();
        jButtonAddEnter = new JButton();
        jButtonAddLeave = new JButton();
        jButtonAddTrans = new JButton();
        jLabelDesc = new JLabel();
        jScrollPaneDesc = new JScrollPane();
        jTextAreaDesc = new JTextArea();
        jButtonApply = new JButton();

        jRadioButtonTime.setLabel("Timed transition");

        jRadioButtonTrig.setLabel("Triggered transition");

        jLabelLow.setText("Lower bound:");

        jLabelUp.setText("Upper bound:");

        // Defaults match the attribute a Time click creates, (0, Integer.MAX_VALUE). For a
        // triggered property the fields keep this text, so switching to timed and applying without
        // edits gives bounds 0 and infinity.
        jTextFieldLow.setText("0");

        jTextFieldUp.setText("inf");

        jLabelUpon.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabelUpon.setText("Upon disjunction of conditions:");

        jScrollPaneList.setViewportView(jListConditions);
        // Starts with an empty string array. loadPropertyData or the radio and + handlers replace
        // this model when there are conditions to show.
        jListConditions.setModel(new AbstractListModel() {
            String[] strings = {};
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Single selection only. No code here reads the selection, and conditions are only ever
        // appended.
        jListConditions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        jLabelEnter.setFont(new Font("Arial", Font.PLAIN, 12));
        jLabelEnter.setText("enters");

        jLabelLeave.setFont(new Font("Arial", Font.PLAIN, 12));
        jLabelLeave.setText("leaves");

        jLabelTrans.setFont(new Font("Arial", Font.PLAIN, 12));
        jLabelTrans.setText("on transition");

        // The three combo boxes stay empty until a triggered property is loaded or the triggered
        // radio button is clicked.
        jComboBoxEnter.setModel(new DefaultComboBoxModel(new String[] {  }));

        jComboBoxLeave.setModel(new DefaultComboBoxModel(new String[] {  }));

        jComboBoxTrans.setModel(new DefaultComboBoxModel(new String[] {  }));

        jButtonAddEnter.setFont(new Font("Arial", Font.BOLD, 18));
        jButtonAddEnter.setText("+");

        jButtonAddLeave.setFont(new Font("Arial", Font.BOLD, 18));
        jButtonAddLeave.setText("+");

        jButtonAddTrans.setFont(new Font("Arial", Font.BOLD, 18));
        jButtonAddTrans.setText("+");

        jLabelDesc.setFont(new Font("Arial", Font.PLAIN, 12));
        jLabelDesc.setText("description:");

        jTextAreaDesc.setColumns(20);
        jTextAreaDesc.setRows(5);
        jScrollPaneDesc.setViewportView(jTextAreaDesc);

        jButtonApply.setText("Apply changes");
        jButtonApply.setBackground(new Color(153, 153, 153));
        jButtonApply.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // Horizontal layout: description area, bound labels and fields, the two radio buttons, a
        // row of label, combo box and + button for each condition kind, the condition list, and
        // the Apply button. Each is indented by a container gap or a fixed gap of 10.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPaneDesc, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabelUp, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                            .addComponent(jLabelLow, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jTextFieldLow)
                            .addComponent(jTextFieldUp, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)))
                    .addComponent(jRadioButtonTrig)
                    .addComponent(jRadioButtonTime)
                    .addGroup(Alignment.TRAILING, panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabelTrans, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                            .addComponent(jLabelLeave, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(jLabelEnter, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                                .addGap(1, 1, 1)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(jComboBoxLeave, Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jComboBoxEnter, Alignment.LEADING, 0, 101, Short.MAX_VALUE)
                            .addComponent(jComboBoxTrans, Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jButtonAddEnter)
                            .addComponent(jButtonAddLeave)
                            .addComponent(jButtonAddTrans)))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPaneList, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabelUpon, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabelDesc, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jButtonApply, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical order, top to bottom: timed radio, lower bound, upper bound, triggered radio,
        // heading, a 100-pixel condition list, the enters, leaves and transition rows, the
        // description label, a 103-pixel text area, and Apply, followed by a 40-pixel gap.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                    .addComponent(jRadioButtonTime)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelLow)
                        .addComponent(jTextFieldLow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jTextFieldUp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelUp))
                    .addGap(13, 13, 13)
                    .addComponent(jRadioButtonTrig)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jLabelUpon)
                    .addGap(1, 1, 1)
                    .addComponent(jScrollPaneList, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxEnter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonAddEnter, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelEnter))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxLeave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonAddLeave, GroupLayout.PREFERRED_SIZE, 24, Short.MAX_VALUE)
                        .addComponent(jLabelLeave))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxTrans, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonAddTrans, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelTrans))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelDesc)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPaneDesc, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jButtonApply)
                    .addGap(40, 40, 40))
        );


// Handlers react to mouseClicked only. Activating a button from the keyboard does not call them.
// A disabled button still passes mouse clicks on, so the "+" handlers check that it is enabled.
jRadioButtonTrig.addMouseListener(new MouseAdapter(){
	// Each anonymous adapter only forwards the event to the matching private handler below, and
	// none of these handlers uses the event object.
	public void mouseClicked(MouseEvent evt) {
		jRadioButtonTrigMouseClicked(evt);}});

jRadioButtonTime.addMouseListener(new MouseAdapter(){
	public void mouseClicked(MouseEvent evt) {
		jRadioButtonTimeMouseClicked(evt);}});

// Apply is wired the same way, so it fires on a mouse click only.
jButtonApply.addMouseListener(new MouseAdapter(){
	public void mouseClicked(MouseEvent evt) {
		jButtonApplyMouseClicked(evt);}});

jButtonAddEnter.addMouseListener(new MouseAdapter(){
	public void mouseClicked(MouseEvent evt) {
		jButtonAddEnterMouseClicked(evt);}});

jButtonAddLeave.addMouseListener(new MouseAdapter(){
	public void mouseClicked(MouseEvent evt) {
		jButtonAddLeaveMouseClicked(evt);}});

jButtonAddTrans.addMouseListener(new MouseAdapter(){
	public void mouseClicked(MouseEvent evt) {
		jButtonAddTransMouseClicked(evt);}});


        
        // Runs last so that every control it enables, fills or selects already exists. If the type
        // is neither 1 nor 0, no branch runs, c_newatrib stays null, and Apply then changes
        // nothing.
        loadPropertyData(c_prop);    
    }
	
	/** Load property data **/
    public void loadPropertyData(MDTransProperty prop)
    {
        // type 1: timed transition
        if(prop.getType().intValue()==1)
        {
            // Only the triggered controls are switched off here. The bound labels and fields keep
            // their state, which is enabled on freshly built components.
            jRadioButtonTime.setSelected(true);
            jRadioButtonTrig.setSelected(false);
            jButtonAddEnter.setEnabled(false);
            jButtonAddLeave.setEnabled(false);
            jButtonAddTrans.setEnabled(false);
            jComboBoxEnter.setEnabled(false);
            jComboBoxLeave.setEnabled(false);
            jComboBoxTrans.setEnabled(false);
            jLabelEnter.setEnabled(false);
            jLabelLeave.setEnabled(false);
            jLabelTrans.setEnabled(false);
            jLabelUpon.setEnabled(false);
            jListConditions.setEnabled(false);
            // Lower bound comes from the timed attribute. On Apply the text is parsed with
            // Integer.parseInt, so any non-numeric text, including an empty field, is refused
            // with a message.
            jTextFieldLow.setText(((MDTransPropertyTimed)(prop.getAtrib())).getLb().toString());
            
            // if upper bound is infinity then convert it to string "inf"
            if(((MDTransPropertyTimed)(prop.getAtrib())).getUb().intValue() == Integer.MAX_VALUE)
                jTextFieldUp.setText("inf");
            else jTextFieldUp.setText(((MDTransPropertyTimed)(prop.getAtrib())).getUb().toString());
            
            // In the timed branch, c_modes and c_trans are not loaded. They stay unset until the
            // triggered radio button is clicked, and the + buttons stay disabled until then.
            jTextAreaDesc.setText(prop.getDescription());
            
            // new attribute (update)
            c_newatrib=new MDTransPropertyTimed(((MDTransPropertyTimed)(prop.getAtrib())).getLb(),((MDTransPropertyTimed)(prop.getAtrib())).getUb());
        }
        // type 0: triggered transition
        else if(prop.getType().intValue()==0)
        {
            // Mode names are read fresh from the model each time. Both boxes get the same name
            // array, so index i in either box is c_modes.get(i).
            c_modes=c_model.getSerializedModes();
            String[] mnames=new String[c_modes.size()];
            for(int i=0;i<c_modes.size();i++)
            {
                mnames[i]=((MDMode)c_modes.get(i)).getProperty().getName();
            }
            jComboBoxEnter.setModel(new DefaultComboBoxModel(mnames));
            jComboBoxLeave.setModel(new DefaultComboBoxModel(mnames));
            
            
            // transitions
            c_trans=c_model.getAllTrans();
            // The box is filled only when the model has more than one transition. With zero or
            // one, it stays empty and its + button adds nothing.
            if(c_trans.size()>1)
            {
                String[] tnames=new String[c_trans.size()];
                for(int i=0;i<c_trans.size();i++)
                {
                    // Each transition is shown as its first mode's name, an arrow, then its second
                    // mode's name. For example, modes Idle and Run give "Idle -> Run".
                    tnames[i]=((MDTrans)c_trans.get(i)).getMode1().getProperty().getName()+" -> "+((MDTrans)c_trans.get(i)).getMode2().getProperty().getName();
                }
                jComboBoxTrans.setModel(new DefaultComboBoxModel(tnames));
            }
            else
            {
                jComboBoxTrans.setModel(new DefaultComboBoxModel(new String[]{}));
            }
            
            
            
            
            // Selection ends with Trig on and Time off. Since there is no ButtonGroup, each
            // button's state is set directly.
            jRadioButtonTime.setSelected(true);
            jRadioButtonTrig.setSelected(true);
            jRadioButtonTime.setSelected(false);
            jButtonAddEnter.setEnabled(true);
            jButtonAddLeave.setEnabled(true);
            jButtonAddTrans.setEnabled(true);
            jComboBoxEnter.setEnabled(true);
            jComboBoxLeave.setEnabled(true);
            jComboBoxTrans.setEnabled(true);
            jLabelEnter.setEnabled(true);
            jLabelLeave.setEnabled(true);
            jLabelTrans.setEnabled(true);
            jLabelUpon.setEnabled(true);
            jListConditions.setEnabled(true);
            // The bound fields are disabled but keep their text, which is read again only if the
            // user switches back to timed and applies.
            jLabelLow.setEnabled(false);
            jLabelUp.setEnabled(false);
            jTextFieldLow.setEnabled(false);
            jTextFieldUp.setEnabled(false);
            
            // new attribute (update)
            c_newatrib=new MDTransPropertyTrigger(((MDTransPropertyTrigger)(c_prop.getAtrib())).getItemsClone());
            
            // update list of expresions
            Vector atrvector=((MDTransPropertyTrigger)c_newatrib).getItems();
            // With no items, the list model is left as it is. On the first load that is the empty
            // model set in the constructor.
            if(atrvector.size()!=0)
            {
                String[] sitems=new String[atrvector.size()];
                for(int i=0;i<atrvector.size();i++)
                {
                    // item types: 0 = enters, 1 = leaves, 2 = on transition
                    if(((MDTransPropertyTriggerItem)atrvector.get(i)).getType()==0)
                    {
                        // Display forms by item type: 0 gives "-> Name", 1 gives "Name ->", and 2
                        // gives "From -> To". An item of any other type leaves its entry null.
                        sitems[i]="-> "+((MDTransPropertyTriggerItem)atrvector.get(i)).getMode().getProperty().getName();
                    }
                    else if(((MDTransPropertyTriggerItem)atrvector.get(i)).getType()==1)
                    {
                        sitems[i]=((MDTransPropertyTriggerItem)atrvector.get(i)).getMode().getProperty().getName()+" ->";
                    }
                    else if(((MDTransPropertyTriggerItem)atrvector.get(i)).getType()==2)
                    {
                        sitems[i]=((MDTransPropertyTriggerItem)atrvector.get(i)).getTrans().getMode1().getProperty().getName()+" -> "+((MDTransPropertyTriggerItem)atrvector.get(i)).getTrans().getMode2().getProperty().getName();
                    }
                }
                // Entry i describes item i of c_newatrib. The + handlers keep this pairing by
                // appending to both, and they read these strings back when they rebuild the model.
                jListConditions.setModel(new AbstractListModel() {
                    String[] strings = sitems;
                    public int getSize() { return strings.length; }
                    public Object getElementAt(int i) { return strings[i]; }
                });
            
            }
            
            // load description to text area
            jTextAreaDesc.setText(prop.getDescription());
            
        }
    
    }



/**
 * Switching to triggered starts a new, empty trigger attribute. Items added before are dropped
 * from c_newatrib and from the shown list, but c_prop keeps its old attribute until Apply. The
 * mode and transition lists are reloaded from the model each time.
 */
private void jRadioButtonTrigMouseClicked(MouseEvent evt)
{       
            // new attribute (update)
            c_newatrib=new MDTransPropertyTrigger();
            // An empty DefaultListModel works here because the + handlers read earlier entries
            // back only through getSize and getElementAt, which any list model provides.
            jListConditions.setModel(new DefaultListModel());
        
            // Modes and transitions are reloaded on every click, so changes made in the model
            // since the pane was built show up here. This is also what sets c_modes and c_trans
            // after a timed property was loaded.
            c_modes=c_model.getSerializedModes();
            String[] mnames=new String[c_modes.size()];
            for(int i=0;i<c_modes.size();i++)
            {
                mnames[i]=((MDMode)c_modes.get(i)).getProperty().getName();
            }
            jComboBoxEnter.setModel(new DefaultComboBoxModel(mnames));
            jComboBoxLeave.setModel(new DefaultComboBoxModel(mnames));
            
            
            // transitions
            c_trans=c_model.getAllTrans();
            if(c_trans.size()>1)
            {
                String[] tnames=new String[c_trans.size()];
                for(int i=0;i<c_trans.size();i++)
                {
                    tnames[i]=((MDTrans)c_trans.get(i)).getMode1().getProperty().getName()+" -> "+((MDTrans)c_trans.get(i)).getMode2().getProperty().getName();
                }
                jComboBoxTrans.setModel(new DefaultComboBoxModel(tnames));
            }
            else
            {
                jComboBoxTrans.setModel(new DefaultComboBoxModel(new String[]{}));
            }
            
            
            
            
            // A radio button outside a ButtonGroup toggles on each click, so clicking Trig while
            // it is already on would clear it. The mouseClicked handler runs after that toggle,
            // and these calls force the final state back to Trig on and Time off.
            jRadioButtonTime.setSelected(true);
            jRadioButtonTrig.setSelected(true);
            jRadioButtonTime.setSelected(false);
            jButtonAddEnter.setEnabled(true);
            jButtonAddLeave.setEnabled(true);
            jButtonAddTrans.setEnabled(true);
            jComboBoxEnter.setEnabled(true);
            jComboBoxLeave.setEnabled(true);
            jComboBoxTrans.setEnabled(true);
            jLabelEnter.setEnabled(true);
            jLabelLeave.setEnabled(true);
            jLabelTrans.setEnabled(true);
            jLabelUpon.setEnabled(true);
            jListConditions.setEnabled(true);
            // The bound fields are disabled but keep their text. Clicking Trig again, even when it
            // is already selected, drops the conditions collected so far.
            jLabelLow.setEnabled(false);
            jLabelUp.setEnabled(false);
            jTextFieldLow.setEnabled(false);
            jTextFieldUp.setEnabled(false);

}

/**
 * Switching to timed starts a new timed attribute; Apply fills its bounds from the fields, and
 * c_prop keeps its old attribute until then.
 */
private void jRadioButtonTimeMouseClicked(MouseEvent evt)
{           
           // new attribute (update)
           c_newatrib=new MDTransPropertyTimed(0, Integer.MAX_VALUE);

           // The click may have just toggled Time off if it was already selected, so both buttons
           // are set explicitly after the toggle.
           jRadioButtonTrig.setSelected(false);
           jRadioButtonTime.setSelected(true);
           // The trigger controls and the condition list are disabled but keep their contents,
           // while c_newatrib no longer holds the trigger items.
           jButtonAddEnter.setEnabled(false);
            jButtonAddLeave.setEnabled(false);
            jButtonAddTrans.setEnabled(false);
            jComboBoxEnter.setEnabled(false);
            jComboBoxLeave.setEnabled(false);
            jComboBoxTrans.setEnabled(false);
            jLabelEnter.setEnabled(false);
            jLabelLeave.setEnabled(false);
            jLabelTrans.setEnabled(false);
            jLabelUpon.setEnabled(false);
            jListConditions.setEnabled(false);
            // The bound fields are re-enabled with whatever text they already hold. The new
            // attribute's (0, infinity) bounds are overwritten from that text on Apply.
            jLabelLow.setEnabled(true);
            jLabelUp.setEnabled(true);
            jTextFieldLow.setEnabled(true);
            jTextFieldUp.setEnabled(true);           
}

// apply changes to property of the transition
private void jButtonApplyMouseClicked(MouseEvent evt)
{              
            // timed
            if(c_newatrib!=null && c_newatrib.getClass().toString().endsWith("MDTransPropertyTimed"))
            {
                // Both bounds are checked before any is set, so a bound that is not a number
                // leaves the property as it was.
                try
                {
                    // The branch is chosen by c_newatrib's runtime class. Class.toString gives
                    // "class " plus the full name, so endsWith matches the simple name. These
                    // parses only validate, and the values are parsed again below once both have
                    // passed.
                    Integer.parseInt(jTextFieldLow.getText());
                    // Example: lower "2" and upper "inf" give lb 2 and ub Integer.MAX_VALUE, while
                    // upper "10" gives 10. "Inf", " inf" and "2.5" fail the parse and show the
                    // message.
                    if(!jTextFieldUp.getText().equals("inf"))
                        Integer.parseInt(jTextFieldUp.getText());
                }
                catch(NumberFormatException e)
                {
                    // Returning here leaves both c_newatrib and c_prop unchanged and skips the
                    // repaint, so the user can correct the fields and press Apply again.
                    JOptionPane.showMessageDialog(this, "The bounds must be whole numbers, the upper one may be inf!", "Modechart Designer Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                ((MDTransPropertyTimed)c_newatrib).setLb(Integer.parseInt(jTextFieldLow.getText()));
                
                // if upper bound is "inf" then convert it to integer infinity
                if(jTextFieldUp.getText().equals("inf"))
                    ((MDTransPropertyTimed)c_newatrib).setUb(Integer.MAX_VALUE);
                else ((MDTransPropertyTimed)c_newatrib).setUb(Integer.parseInt(jTextFieldUp.getText()));
                
                // transfer new atributes to the property object
                c_prop.setType(1);
                // After this, c_prop and the pane hold the same attribute object. Later edits to
                // c_newatrib reach c_prop without another Apply, until a radio click creates a new
                // one.
                c_prop.setAtrib(c_newatrib);
                c_prop.setDescription(jTextAreaDesc.getText());
            }
            
            // trigger
            else if(c_newatrib!=null && c_newatrib.getClass().toString().endsWith("MDTransPropertyTrigger"))
            {
                // c_newatrib already updated by adding some variables into the list
                // transfer new atributes to the property object
                c_prop.setType(0);
                // Items were collected in c_newatrib by the + handlers. As in the timed branch,
                // c_prop now shares this object, so further + clicks change the property directly.
                c_prop.setAtrib(c_newatrib);
                // The description is stored as typed. After either branch, and also when
                // c_newatrib is null, control reaches the repaint of the container three levels
                // up, so the pane must be nested at least that deep.
                c_prop.setDescription(jTextAreaDesc.getText());
            }
                    
            // force repaint
            this.getParent().getParent().getParent().repaint();      
}

// Add "enters" instruction upon triggering
private void jButtonAddEnterMouseClicked(MouseEvent evt)
{           
            // Only the triggered paths enable this button, and those same paths set c_modes and
            // put a trigger attribute in c_newatrib. The cast and lookup below rely on that.
            if(!jButtonAddEnter.isEnabled())
                return;
            // The box was filled from c_modes in the same order, so its selected index picks the
            // matching mode object.
            MDMode mode=(MDMode)(c_modes.get(jComboBoxEnter.getSelectedIndex()));
            // Type 0 is the enters condition, matching the "-> Name" form loadPropertyData uses
            // for it.
            MDTransPropertyTriggerItem item=new MDTransPropertyTriggerItem(0, mode);
            ((MDTransPropertyTrigger)c_newatrib).addItem(item);
        
                // update list
                    String[] sitems=new String[jListConditions.getModel().getSize()+1];
                    // Copies the current list text, then appends one entry, so the list stays
                    // parallel to the items. Example: ["-> A"] plus enters B gives ["-> A", "->
                    // B"].
                    for(int i=0;i<jListConditions.getModel().getSize();i++)
                    {
                        sitems[i]=(String)(jListConditions.getModel().getElementAt(i));
                    }
                    sitems[jListConditions.getModel().getSize()]="-> "+ mode.getProperty().getName();
                    // A new model replaces the old one on every addition. sitems is captured by
                    // the anonymous class and is not changed after this point.
                    jListConditions.setModel(new AbstractListModel() {
                        String[] strings = sitems;
                        public int getSize() { return strings.length; }
                        public Object getElementAt(int i) { return strings[i]; }
                    });           
}

// Add "leaves" instruction upon triggering
private void jButtonAddLeaveMouseClicked(MouseEvent evt)
{          
            // As with enters, the enabled state guarantees that c_modes and a trigger c_newatrib
            // are in place.
            if(!jButtonAddLeave.isEnabled())
                return;
            // The leave box shares the mode-name order of c_modes, so the index maps straight to a
            // mode.
            MDMode mode=(MDMode)(c_modes.get(jComboBoxLeave.getSelectedIndex()));
            // Type 1 is the leaves condition, shown as "Name ->".
            MDTransPropertyTriggerItem item=new MDTransPropertyTriggerItem(1, mode);
            ((MDTransPropertyTrigger)c_newatrib).addItem(item);
        
                // update list
                    String[] sitems=new String[jListConditions.getModel().getSize()+1];
                    for(int i=0;i<jListConditions.getModel().getSize();i++)
                    {
                        sitems[i]=(String)(jListConditions.getModel().getElementAt(i));
                    }
                    // Example: ["-> A"] plus leaves B gives ["-> A", "B ->"].
                    sitems[jListConditions.getModel().getSize()]= mode.getProperty().getName()+" ->";
                    jListConditions.setModel(new AbstractListModel() {
                        String[] strings = sitems;
                        public int getSize() { return strings.length; }
                        public Object getElementAt(int i) { return strings[i]; }
                    });
}

// Add "on transition" instruction upon triggering
private void jButtonAddTransMouseClicked(MouseEvent evt)
{   
                // The combo box is filled from c_trans only when there is more than one
                // transition. Otherwise the box is empty, the selected index is -1, and nothing
                // is added.
                if(!jButtonAddTrans.isEnabled() || jComboBoxTrans.getSelectedIndex()==-1)
                    return;
                // The transition box was filled from c_trans in the same order, so the selected
                // index picks the matching transition.
                MDTrans trans=(MDTrans)(c_trans.get(jComboBoxTrans.getSelectedIndex()));
                // Type 2 is the on-transition condition, and the item holds the transition object
                // rather than a mode.
                MDTransPropertyTriggerItem item=new MDTransPropertyTriggerItem(2, trans);
                ((MDTransPropertyTrigger)c_newatrib).addItem(item);
                
                // update list
                    String[] sitems=new String[jListConditions.getModel().getSize()+1];
                    for(int i=0;i<jListConditions.getModel().getSize();i++)
                    {
                        sitems[i]=(String)(jListConditions.getModel().getElementAt(i));
                    }
                    // Example: a transition from Idle to Run appends "Idle -> Run", the same form
                    // the transition box shows.
                    sitems[jListConditions.getModel().getSize()]= trans.getMode1().getProperty().getName()+" -> "+trans.getMode2().getProperty().getName();
                    jListConditions.setModel(new AbstractListModel() {
                        String[] strings = sitems;
                        public int getSize() { return strings.length; }
                        public Object getElementAt(int i) { return strings[i]; }
                    });
}


    
}
