/*
 * Abstract base for controllers that tie one Swing component to an NPPM model and listen to that
 * component for both actions and focus changes. Subclasses supply the three sync methods; the
 * model-taking constructor runs the initial GUI-to-model step itself. Losing focus is turned into
 * an action event, so leaving a field takes the same path as pressing Enter. Controllers can be
 * chained: registering a prerequisite makes that prerequisite forward its action events to the
 * dependent.
 */
package selvinia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;

public abstract class CTRL implements ActionListener, FocusListener {
   protected JComponent comp = null;
   protected NPPM navModel = null;
   /**
    * Only stored and returned here; any enforcement happens in subclasses.
    */
   protected boolean enforcePrereqs = false;
   /**
    * Exposed to subclasses through disableSyncGUItoDataStruct(); nothing in this class reads it.
    */
   protected boolean DisableSyncGUItoDataStruct = false;
   
   /**
    * preReqs holds the controllers this one depends on, while notifyOnLocalEvent holds the
    * controllers that depend on this one; addPreReq fills both sides.
    */
   protected ArrayList<CTRL> preReqs = new ArrayList<>();
   protected ArrayList<CTRL> notifyOnLocalEvent = new ArrayList<>();
   
   /**
    * No focus listener is registered, and comp stays null, so focusGained does nothing and
    * getJComponent returns null.
    */
   public CTRL() {
      comp = null;
      navModel = null;
   }
   
   /**
    * No model is attached here, so initializeDataStructWithGUI is not called; comp must be
    * non-null or addFocusListener throws NullPointerException.
    */
   public CTRL(JComponent comp) {
      this.comp = comp;
      this.navModel = null;
      
      this.comp.addFocusListener(this);
   }
   
   public CTRL(JComponent comp, NPPM navModel) {
      this.comp = comp;
      this.navModel = navModel;
      // This overridable call runs before the subclass constructor body and its field
      // initializers, so the override sees subclass fields still at their default values.
      this.initializeDataStructWithGUI();
      this.comp.addFocusListener(this);
   }
   
   public void setNAVModel(NPPM navModel) {
      this.navModel = navModel;
   }
   
   public void disableSyncGUItoDataStruct(boolean disableSyncGUItoData) {
      this.DisableSyncGUItoDataStruct = disableSyncGUItoData;
   }
   
   public boolean disableSyncGUItoDataStruct() {
      return this.DisableSyncGUItoDataStruct;
   }
   
   public abstract void syncGUItoDataStruct();
   
   public abstract void syncDataStructToGUI();
   
   public abstract void initializeDataStructWithGUI();
   
   @Override
   public void focusGained(FocusEvent e) {
      // Selecting all the text means typing replaces the old value instead of appending to it.
      if(comp instanceof JTextField) {
         ((JTextField) comp).selectAll();
      }
   }
   
   @Override
   public void focusLost(FocusEvent e) {
      // The synthetic event keeps the original source but uses the command "focusLost", so an
      // actionPerformed override can tell it apart from an Enter press.
      java.awt.event.ActionEvent ae = new java.awt.event.ActionEvent(e.getSource(), java.awt.event.ActionEvent.ACTION_PERFORMED, "focusLost");
      actionPerformed(ae);
   }
   
   /*
    * The following methods handle cascading Actions..
    */
   
   public void addPreReq(CTRL preReq) {
      // The link is two-way and duplicates are not filtered, so adding the same prerequisite twice
      // makes it notify this controller twice per event.
      preReqs.add(preReq);
      preReq.addToNotifyXonLocalEvent(this);
   }
   
   public void addToNotifyXonLocalEvent(CTRL x) {
      notifyOnLocalEvent.add(x);
   }
   
   protected void notifySubscripedControllers(ActionEvent e) {
      // The size is re-read on each pass, so controllers appended during dispatch are also
      // notified in that round.
      for(int i = 0; i < notifyOnLocalEvent.size(); i++)
         notifyOnLocalEvent.get(i).actionPerformed(e);
   }
   
   public void notifySubscripedControllersWithDefaultEvent() {
      // The source is the component; with the no-argument constructor it is null, and EventObject
      // rejects a null source with IllegalArgumentException.
      ActionEvent e = new ActionEvent(this.getJComponent(), ActionEvent.ACTION_PERFORMED, "ENTER");
      this.notifySubscripedControllers(e);
   }
   
   public JComponent getJComponent() {
      return this.comp;
   }
   
   public boolean enforcePrereqs() {
      return enforcePrereqs;
   }
   
   public void enforcePrereqs(boolean enforce) {
      enforcePrereqs = enforce;
   }
}
