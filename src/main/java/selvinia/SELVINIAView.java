package selvinia;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.FrameView;

import selvinia.AutoUpdater.AsyncOUNPPMVersionChecker;
import selvinia.AutoUpdater.IFaceAsyncOUNPPMVersionChecker;
import selvinia.AutoUpdater.OUNPPMVersion;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AEPEntry;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModel;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelCartesian;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelCylindrical;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelSpherical;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModel;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelCartesian;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelCylindrical;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelSpherical;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Traces.PreTrace;
import selvinia.DataStructures.Traces.Results.IterationResultMaps;
import selvinia.DataStructures.Traces.Results.SimulationResultsDME;
import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.CLField;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSAntennaClrCrsSeparation;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSAntennaClrWidth;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSAntennaHeightRatio;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSAntennaSetbackCOCL;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSArrayRotationCOCL;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSArrayTypeCO;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSDUError;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSElementTypeCOCL;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSFrequencyCL;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSFrequencyCO;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSGlidePathAngle;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSMainOffsetCOCL;
import selvinia.GUI.Controllers.GlideSlopeCTRL.CLGSRecentArptSelviniaDatasheet;
import selvinia.GUI.JTablePerCellEditorFPDMEUserDefined;
import selvinia.GUI.SELVINIAFileChooser;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.FPCheckboxList;
import selvinia.Iterators.Widgets.FrameIterateStartStopInc;
import selvinia.Iterators.Widgets.IterationFileViewer;
import selvinia.Iterators.Widgets.IterationFileViewerVOR;
import selvinia.Iterators.Widgets.IterationProgressFrame;
import selvinia.Iterators.Widgets.iteratorToggleButton;
import selvinia.JCCBI.DataSheetHTMLViewer;
import selvinia.JCCBI.IFaceJCCBIAsyncUpdateCallback;
import selvinia.JCCBI.JCCBICache;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.JCCBI.JCCBIUtil;

import steamieipc.IFaceSSCCallback;
import steamieipc.SteamieSockClient;

/**
 * The application's main frame: it holds the current model (navModel), the tabs
 * that edit it, and the members that the models, controllers and frames call back.
 */
public class SELVINIAView extends FrameView implements IFaceSSCCallback, IFaceJCCBIAsyncUpdateCallback, IFaceAsyncOUNPPMVersionChecker {

	public enum VORFilter { FAA, NAVCANADA }

	/** The model currently being edited. */
	public NPPM navModel = null;

	/** Connection to the STEAMiE 3-D viewer; null until it is connected. */
	public SteamieSockClient ssc = null;

	public VORFilter vorFilter = VORFilter.FAA;
	public boolean fixedPrecisionILS = false;
	public boolean fixedPrecisionVOR = false;
	/**
	 * Static, so one setting is shared by every view and read through the static getter without an
	 * instance.
	 */
	public static boolean useAxesPersistance = false;
	public boolean defaultReference0 = true;

	// widgets and controllers of the traces tab, filled by SELVINIAViewTraces
	public ArrayList<JComponent> traceGUIJComponents = new ArrayList<JComponent>();
	/**
	 * The ILS, VOR and DME trace controllers are created together on the first setNavModel and
	 * rebound on every later one.
	 */
	public ArrayList<CTRL> TraceMVCControllers = new ArrayList<CTRL>();
	public ArrayList<JComponent> VORtraceGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> VORTraceMVCControllers = new ArrayList<CTRL>();
	public ArrayList<JComponent> DMEtraceGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> DMETraceMVCControllers = new ArrayList<CTRL>();

	/** Controllers bound to the widgets of the current model type. */
	protected ArrayList<CTRL> activeControllers = new ArrayList<CTRL>();
	// controllers of each model kind, created when a model of that kind first becomes current
	protected ArrayList<CTRL> localizerControllers = null;
	/**
	 * Null means that kind's controllers were never created; openModel and setNavModel both test
	 * for this.
	 */
	protected ArrayList<CTRL> glideslopeControllers = null;
	protected ArrayList<CTRL> ilsFlightPathControllers = null;
	protected ArrayList<CTRL> vorControllers = null;
	protected ArrayList<CTRL> dmeControllers = null;

	// VOR flight-segment editor
	public ArrayList<JComponent> FPVORGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> FPVORMVCControllers = new ArrayList<CTRL>();

	// element-pattern editor
	public ArrayList<JComponent> AEPGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> AEPMVCControllers = new ArrayList<CTRL>();

	// antenna-array and element-pattern editors
	public AALocalizer AAEDLocalizerAA = null;
	public AAGlideslope AAEDGlideslopeAA = null;
	public ArrayList<AEPEntry> AEPEntries = new ArrayList<AEPEntry>();
	/**
	 * Array unit of each editor, kept here so the editors can read and change it through the
	 * getters and setters below.
	 */
	protected String AAEDLocalizerArrayUnit = "w";
	protected String AAEDGlideslopeArrayUnit = "w";

	/** Iterators created while no model owned them; moved into the model when one is set. */
	protected ArrayList<IFaceIterable> deferredIterators = new ArrayList<IFaceIterable>();
	/** Results of the iteration the plots are made from: the last run's, or the last opened iteration file's. */
	protected IterationResultMaps iteratorMaps = null;

	protected SELVINIAFileChooser fileChooser = null;
	/** The .dat file the current model was opened from or last saved to; null for a new model. */
	protected String modelFileName = null;

	protected JCCBICache jccbiCache = null;
	/**
	 * Guards jccbiCacheLocked and jccbiCache; the lock is held across calls through
	 * getJCCBICacheMutexLock and getJCCBICacheMutexUNLock, not by one synchronized block.
	 */
	protected final Object jccbiCacheMutex = new Object();
	protected boolean jccbiCacheLocked = false;
	protected JCCBICrawler jccbiCrawler = null;
	protected SGEditor sgEditor = null;
	protected SGWEditor sgwEditor = null;
	protected AutoUpdateManager autoUpdateManager = null;
	protected V3DWorldNavigator v3dNavigator = null;

	public SELVINIAView(SingleFrameApplication app) {
		// initComponents must run before setComponent, setMenuBar and setStatusBar, because it
		// creates the panel, menu bar and status bar those calls are given.
		super(app);

		initComponents();

		setComponent(mainPanel);
		setMenuBar(menuBar);
		setStatusBar(statusPanel);
	}

	/**
	 * Called by SELVINIAApp once the view is shown: creates the default
	 * localizer model, binds the tabs to it and starts the check for a newer
	 * version on the update server.
	 */
	public void onNAVIDViewConstructed() {
		// The adapter gets this view so it can call back into it when the window is closed.
		getFrame().addWindowListener(new SELVINIAViewWindowAdapter(this));

		// Preferences are applied before the first model, so the verifiers of the controllers that
		// newModel creates take the preferred number of decimal places.
		applyPreferences();
		newModel(NPPMLocalizer.class);
		// the array and element-pattern editors do not follow the current model: their controllers are made once
		antennaArrayPanel.createControllers();
		elementPatternPanel.createControllers();

		// Returns at once; the result arrives later on the checker's thread through
		// onAsyncOUNPPMVersionCheckerComplete.
		AsyncOUNPPMVersionChecker.startAsyncOUNPPMVersionChecker(this);
	}

	/**
	 * Makes nppm the current model: the controllers of its kind are created the
	 * first time (afterwards rebound and resynced), the trace lists follow it,
	 * the deferred iterators move into it and only its kind's tabs are enabled.
	 */
	protected void setNavModel(NPPM nppm) {
		// Detaches the old model's iterables from the list widget before the new model is attached
		// to it at the end.
		if (navModel != null) {
			navModel.getIterables().setField(null);
		}
		navModel = nppm;

		// Iterators created before any model existed go into the new model; the list is cleared so
		// that no later model receives them a second time.
		for (int i = 0; i < deferredIterators.size(); i++) {
			navModel.getIterables().add(deferredIterators.get(i));
		}
		deferredIterators.clear();

		boolean ils = nppm instanceof NPPMLocalizer || nppm instanceof NPPMGlideslope;
		// A fresh list, so controllers of the previous model's kind drop out of the active set.
		activeControllers = new ArrayList<CTRL>();
		if (nppm instanceof NPPMLocalizer) {
			localizerControllers = bindControllers(localizerControllers, localizerPanel);
			activeControllers.addAll(localizerControllers);
			// The toggles are pointed at this model's array iterators only after the controllers
			// are bound to the model.
			bindLocalizerIteratorToggles();
		} else if (nppm instanceof NPPMGlideslope) {
			// The glideslope controllers are not made by bindControllers; they are created here,
			// with their clearance and array groups, by createGlideslopeControllers.
			if (glideslopeControllers == null) {
				glideslopeControllers = new ArrayList<CTRL>();
				createGlideslopeControllers(glideslopeControllers);
			} else {
				rebind(glideslopeControllers);
			}
			activeControllers.addAll(glideslopeControllers);
			selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray aa = ((selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray();
			glideslopePanel.jTglItAntSetbackGS.setIterator(aa.getItAntSetback());
			glideslopePanel.jTglItMainOffsetGS.setIterator(aa.getItMainOffset());
			glideslopePanel.jTglItArrayRotGS.setIterator(aa.getItArRot());
			// The check box is set from the model;
			// setAutomaticallyUpdateGlideslopePositionsOnOffsetChange only ticks it for the
			// current model.
			glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(((NPPMGlideslope) nppm).isAutomaticallyUpdatingGlideslopePositionsOnOffsetChange());
		} else if (nppm instanceof NPPMVOR) {
			// the segment list follows the new model before its controllers read the selection
			vorPanel.initializeFPVORFlightList();
			((FPCheckboxList) traceTab.getjListFlightSegmentsVOR()).setCurrentFlightPath((FPVOR) nppm.getFlightParameters());
			vorControllers = bindControllers(vorControllers, vorPanel);
			activeControllers.addAll(vorControllers);
		} else if (nppm instanceof NPPMDME) {
			// The DME control-point table gets the model and editors of this model's coordinate
			// system before the DME controllers read it.
			initializeDMEFlightParameterControlPointEditor();
			dmeControllers = bindControllers(dmeControllers, dmePanel);
			activeControllers.addAll(dmeControllers);
		}
		// Localizer and glideslope share the Runway / Flight Path tab, so its controllers and
		// control-point table are bound for both.
		if (ils) {
			ilsFlightPathControllers = bindControllers(ilsFlightPathControllers, flightPathPanel);
			initializeFlightParameterControlPointEditor();
			activeControllers.addAll(ilsFlightPathControllers);
		}

		// All three trace controller sets are created together, so an empty ILS list is taken to
		// mean that none exist yet.
		if (TraceMVCControllers.isEmpty()) {
			traceTab.createLocalizerAndGlideslopeTraceParametersControllers();
			traceTab.createVORTraceParametersControllers();
			traceTab.createDMETraceParametersControllers();
		} else {
			rebind(TraceMVCControllers);
			rebind(VORTraceMVCControllers);
			rebind(DMETraceMVCControllers);
		}
		// The trace list and scatterer table are rebuilt on every switch, because they hold the
		// previous model's traces and scatterers.
		traceTab.initializeTraceListEditor();
		scatterersPanel.bindScattererTable();

		// Tabs are looked up by component, not by index, so reordering the tabs in initComponents
		// does not break this.
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(localizerPanel), nppm instanceof NPPMLocalizer);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(glideslopePanel), nppm instanceof NPPMGlideslope);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(flightPathPanel), ils);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(vorPanel), nppm instanceof NPPMVOR);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(dmePanel), nppm instanceof NPPMDME);
		JTabbedPane traceTabs = traceTab.getTabbedPanTraces();
		// Trace sub-tabs are expected in the order ILS, VOR, DME; any kind that is neither ILS nor
		// VOR selects the DME one (index 2).
		traceTabs.setEnabledAt(0, ils);
		traceTabs.setEnabledAt(1, nppm instanceof NPPMVOR);
		traceTabs.setEnabledAt(2, nppm instanceof NPPMDME);
		traceTabs.setSelectedIndex(ils ? 0 : nppm instanceof NPPMVOR ? 1 : 2);
		// The main tab is moved only when the one the user had open became disabled, e.g. from the
		// glideslope tab to the localizer tab on a new localizer.
		if (!jTabbedPaneMain.isEnabledAt(jTabbedPaneMain.getSelectedIndex())) {
			jTabbedPaneMain.setSelectedComponent(ils ? (nppm instanceof NPPMLocalizer ? localizerPanel : glideslopePanel) : nppm instanceof NPPMVOR ? vorPanel : dmePanel);
		}

		// Attached last, after the deferred iterators were added, so the list shows the model's
		// complete set.
		navModel.getIterables().setField(jListIterables);
		statusMessageLabel.setText(navModel.getModelType());
	}

	/**
	 * Creates the controllers of panel on navModel the first time (ctrls == null), else rebinds them to it.
	 */
	protected ArrayList<CTRL> bindControllers(ArrayList<CTRL> ctrls, javax.swing.JPanel panel) {
		// A non-null list is reused and rebound; for a panel other than these four an empty list
		// is returned, which is why the glideslope panel is handled elsewhere.
		if (ctrls != null) {
			rebind(ctrls);
			return ctrls;
		}
		ctrls = new ArrayList<CTRL>();
		if (panel == localizerPanel) {
			localizerPanel.createControllers(ctrls);
		} else if (panel == flightPathPanel) {
			flightPathPanel.createControllers(ctrls);
		} else if (panel == vorPanel) {
			vorPanel.createControllers(ctrls);
		} else if (panel == dmePanel) {
			dmePanel.createControllers(ctrls);
		}
		return ctrls;
	}

	/**
	 * Points ctrls at navModel and shows its values.
	 */
	protected void rebind(ArrayList<CTRL> ctrls) {
		// Every controller is pointed at the new model before any of them syncs, so none reads a
		// value from the old model.
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).setNAVModel(navModel);
		}
		resync(ctrls);
	}

	/**
	 * Shows the model's values in the widgets of ctrls. They do not write back meanwhile
	 * (a combo's setSelectedItem fires its action, and the array-type combo would reload the array file).
	 */
	protected void resync(ArrayList<CTRL> ctrls) {
		// Three separate passes: every controller stops writing back before any syncs, because
		// syncing one widget can fire the listener of another.
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).disableSyncGUItoDataStruct(true);
		}
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).syncDataStructToGUI();
		}
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).disableSyncGUItoDataStruct(false);
		}
	}

	/**
	 * Creates the glideslope controllers on the widgets of glideslopePanel.
	 */
	protected void createGlideslopeControllers(ArrayList<CTRL> ctrls) {
		SELVINIAViewGlideslopeModel p = glideslopePanel;
		// enabled only while the array has a clearance part
		ArrayList<CTRL> clearanceCtrls = new ArrayList<CTRL>();
		// resynced after a new array type is loaded
		ArrayList<CTRL> arrayCtrls = new ArrayList<CTRL>();

		CLGSFrequencyCO freqCO = new CLGSFrequencyCO(p.jCboFreqGS, navModel);
		p.jCboFreqGS.addActionListener(freqCO);
		arrayCtrls.add(freqCO);

		// the clearance frequency field is read-only: it follows the course frequency
		CLGSFrequencyCL freqCL = new CLGSFrequencyCL(p.jtxtFrequencyCLGS, navModel);
		// The clearance frequency depends on the course frequency; with prerequisites enforced it
		// follows the course controller.
		freqCL.addPreReq(freqCO);
		freqCL.enforcePrereqs(true);
		p.jtxtFrequencyCLGS.addActionListener(freqCL);
		// freqCL, clrWidth and clrCrsSeparation are in both groups, but only arrayCtrls is added
		// to ctrls, so each controller appears in ctrls once.
		clearanceCtrls.add(freqCL);
		arrayCtrls.add(freqCL);

		CLGSElementTypeCOCL elementType = new CLGSElementTypeCOCL(p.jCboElementTypeGS, navModel);
		p.jCboElementTypeGS.addActionListener(elementType);
		arrayCtrls.add(elementType);

		CLGSAntennaSetbackCOCL setback = new CLGSAntennaSetbackCOCL(p.jtxtAntSetbackCOGS, navModel);
		p.jtxtAntSetbackCOGS.addActionListener(setback);
		arrayCtrls.add(setback);

		CLGSArrayRotationCOCL arrayRotation = new CLGSArrayRotationCOCL(p.jtxtArrayRotCOGS, navModel);
		p.jtxtArrayRotCOGS.addActionListener(arrayRotation);
		arrayCtrls.add(arrayRotation);

		CLGSMainOffsetCOCL offset = new CLGSMainOffsetCOCL(p.jtxtMainOffsetCOGS, navModel);
		p.jtxtMainOffsetCOGS.addActionListener(offset);
		arrayCtrls.add(offset);

		CLGSAntennaHeightRatio heightRatio = new CLGSAntennaHeightRatio(p.jtxtGSAntennaHeightRatio, navModel);
		p.jtxtGSAntennaHeightRatio.addActionListener(heightRatio);
		arrayCtrls.add(heightRatio);

		CLGSGlidePathAngle glidePathAngle = new CLGSGlidePathAngle(p.jtxtGSGlidePathAngle, navModel);
		p.jtxtGSGlidePathAngle.addActionListener(glidePathAngle);
		arrayCtrls.add(glidePathAngle);

		CLGSAntennaClrWidth clrWidth = new CLGSAntennaClrWidth(p.jtxtGSClrWidth, navModel);
		p.jtxtGSClrWidth.addActionListener(clrWidth);
		clearanceCtrls.add(clrWidth);
		arrayCtrls.add(clrWidth);

		CLGSAntennaClrCrsSeparation clrCrsSeparation = new CLGSAntennaClrCrsSeparation(p.jtxtGSClrCrsSeparation, navModel);
		p.jtxtGSClrCrsSeparation.addActionListener(clrCrsSeparation);
		clearanceCtrls.add(clrCrsSeparation);
		arrayCtrls.add(clrCrsSeparation);

		CLGSDUError duError = new CLGSDUError(p.jChkDUErrorGS, navModel);
		p.jChkDUErrorGS.addActionListener(duError);
		arrayCtrls.add(duError);

		// the glideslope tab's Field combo and the Runway / Flight Path tab's one share their items, so each shows what the other chose
		p.jComboBox2.setModel(flightPathPanel.jCboField.getModel());
		// The cast holds because this method is only reached while navModel is a glideslope model.
		CLField field = new CLField(p.jComboBox2, (NPPMLocalizerOrGlidelsope) navModel);
		p.jComboBox2.addActionListener(field);
		ctrls.add(field);

		// No listener is added: this field only shows the data sheet applied most recently and
		// writes nothing to the model.
		CLGSRecentArptSelviniaDatasheet datasheet = new CLGSRecentArptSelviniaDatasheet(p.jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet, navModel);

		// created last: loading the default array resyncs the controllers above and enables the clearance ones
		CLGSArrayTypeCO arrayType = new CLGSArrayTypeCO(p.jCboArrayTypeCOGS, navModel, clearanceCtrls, arrayCtrls);
		p.jCboArrayTypeCOGS.addActionListener(arrayType);
		// The mouse listener goes on the same combo as the action listener.
		p.jCboArrayTypeCOGS.addMouseListener(arrayType);

		// arrayType comes before the array controllers in ctrls, so a resync shows the array type
		// first; the data-sheet field is last.
		ctrls.add(arrayType);
		ctrls.addAll(arrayCtrls);
		ctrls.add(datasheet);
	}

	/**
	 * Starts a new model of the given kind and makes it current.
	 */
	protected void newModel(Class<? extends NPPM> kind) {
		try {
			NPPM nppm;
			// Any class other than glideslope, VOR or DME gets a localizer model.
			if (kind == NPPMGlideslope.class) {
				nppm = NPPMGlideslope.New();
			} else if (kind == NPPMVOR.class) {
				nppm = NPPMVOR.New();
			} else if (kind == NPPMDME.class) {
				nppm = NPPMDME.New();
			} else {
				nppm = NPPMLocalizer.New();
			}
			if (nppm instanceof NPPMLocalizerOrGlidelsope) {
				// the default frequency with its clearance frequency, as the frequency controller sets it on its creation
				FILocalizerOrGlideslope fi = (FILocalizerOrGlideslope) nppm.getFacilityInfo();
				fi.getAntennaArray().setFrequencyInMhz(fi.getDefaultFrequencyMhz(), true);
			}
			// If New throws, this line is not reached: the current model and its file name stay
			// unchanged and a message is shown.
			setNavModel(nppm);
			// A new model has no file yet, so Save asks for one.
			modelFileName = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(getFrame(), "Failed to create a new model: " + ex.getMessage());
		}
	}

	private void newLocalizerMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		newModel(NPPMLocalizer.class);
	}

	private void newGlideslopeMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		newModel(NPPMGlideslope.class);
	}

	private void newVORMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		newModel(NPPMVOR.class);
	}

	private void newDMEMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		newModel(NPPMDME.class);
	}

	/**
	 * Reads the .dat file at path, detecting its kind in the order SimulationResults uses, and makes
	 * it the current model. A file of none of the four kinds is refused and the current model stays.
	 */
	protected void openModel(String path) {
		String dat = selvinia.DataStructures.SELVINIAUtil.readASCIITextFile(path);
		NPPM nppm = null;
		try {
			// An unreadable file leaves nppm null and is reported with the files of no known kind.
			if (dat == null) {
				// reported below
			} else if (NPPM.isLocalizerDataModel(dat)) {
				nppm = NPPMLocalizer.New(dat);
			} else if (NPPM.isGlideslopeDataModel(dat)) {
				nppm = NPPMGlideslope.New(dat);
			} else if (NPPM.isVORDataModel(dat)) {
				nppm = NPPMVOR.New(dat);
			} else if (NPPM.isDMEDataModel(dat)) {
				nppm = NPPMDME.New(dat);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			nppm = null;
		}
		if (nppm == null) {
			JOptionPane.showMessageDialog(getFrame(), "'" + path + "' is not a localizer, glideslope, VOR or DME model.");
			return;
		}
		if (nppm.getFlightParameters() instanceof FPUserDefinedApproach) {
			// the control points read from the path's .flt file become the path's points
			FPUserDefinedApproach fp = (FPUserDefinedApproach) nppm.getFlightParameters();
			// A new list, so the control points do not share the list that was parsed from the
			// file.
			fp.setControlPoints(new ArrayList<selvinia.DataStructures.Vec3>(fp.getCtrlPtsParsedFromFile()));
		}
		// controllers created for the first time write their widgets' defaults into the model: create them on a new model
		if ((nppm instanceof NPPMLocalizer && localizerControllers == null) || (nppm instanceof NPPMGlideslope && glideslopeControllers == null)
				|| (nppm instanceof NPPMVOR && vorControllers == null) || (nppm instanceof NPPMDME && dmeControllers == null)) {
			// newModel creates the missing controllers on a throwaway model; setNavModel then
			// rebinds them to nppm, which only reads its values into the widgets.
			newModel(nppm.getClass());
		}
		setNavModel(nppm);
		// Set after setNavModel, because newModel above resets the file name to null.
		modelFileName = path;
	}

	/**
	 * Writes the current model to path. A user-defined ILS flight path keeps its control points in
	 * a .flt file, which is written beside the model and named in it.
	 */
	protected void saveModel(String path) {
		if (navModel.getFlightParameters() instanceof FPUserDefinedApproach) {
			FPUserDefinedApproach fp = (FPUserDefinedApproach) navModel.getFlightParameters();
			// Drops the last four characters, which are expected to be ".dat": "site.dat" becomes
			// "site.flt".
			String flt = path.substring(0, path.length() - ".dat".length()) + ".flt";
			try {
				fp.toFile(flt);
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(getFrame(), "Could not write the flight path to '" + flt + "'.");
				// If the .flt cannot be written, the model is not written either and the file name
				// is kept.
				return;
			}
			// Set before toStringILSCalc so the saved model names the .flt that was just written.
			fp.setPathToFlightFile(flt);
		}
		if (!selvinia.DataStructures.SELVINIAUtil.writeASCIITextFile(path, navModel.toStringILSCalc())) {
			JOptionPane.showMessageDialog(getFrame(), "Could not write the model to '" + path + "'.");
			return;
		}
		// Updated only after a successful write, so a failed Save As keeps the previous file.
		modelFileName = path;
	}

	private void openMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		String path = chooseFile(getFileChooser(), getFrame(), false, new selvinia.GUI.FileFilterDAT());
		if (path == null) {
			return;
		}
		openModel(path);
	}

	/**
	 * Saves the current model to the file it was opened from or last saved to; a new model is saved as.
	 */
	private void saveMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		// A model never opened or saved has no file name, so Save behaves as Save As.
		if (modelFileName == null) {
			saveAsMenuItemActionPerformed(evt);
		} else {
			saveModel(modelFileName);
		}
	}

	private void saveAsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		String path = chooseFile(getFileChooser(), getFrame(), true, new selvinia.GUI.FileFilterDAT());
		if (path == null) {
			return;
		}
		saveModel(path);
	}

	/**
	 * Sets the preferred length unit and number of decimal places from the settings.
	 */
	protected void applyPreferences() {
		selvinia.DataStructures.SELVINIAUtil.setDefaultLengthUnit(SELVINIAApp.getPersistantSettings().getPREFERRED_LENGTH_UNIT());
		selvinia.DataStructures.SELVINIAUtil.setDefaultNumDecimalPoints(SELVINIAApp.getPersistantSettings().getPREFERRED_NUM_DECIMAL_POINTS());
	}

	/**
	 * Lets the user choose the preferred length unit and number of decimal places: they apply at
	 * once and are saved to the settings file, from which the next start applies them.
	 */
	private void preferencesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAView.class);
		javax.swing.JComboBox jCboPreferredLengthUnit = new javax.swing.JComboBox(new String[] { "ft", "m" });
		jCboPreferredLengthUnit.setName("jCboPreferredLengthUnit"); // NOI18N
		jCboPreferredLengthUnit.setSelectedItem(selvinia.DataStructures.SELVINIAUtil.getDefaultLengthUnit());
		// The current number of places must lie between 0 and 10, or the spinner model refuses it.
		javax.swing.JSpinner jSpinPreferredDecimalPlaces = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(selvinia.DataStructures.SELVINIAUtil.getDefaultNumDecimalPlaces(), 0, 10, 1));
		jSpinPreferredDecimalPlaces.setName("jSpinPreferredDecimalPlaces"); // NOI18N
		javax.swing.JPanel jPanPreferences = new javax.swing.JPanel(new java.awt.GridLayout(2, 2, 6, 6));
		jPanPreferences.add(new javax.swing.JLabel(resourceMap.getString("jLabelPreferredLengthUnit.text"))); // NOI18N
		jPanPreferences.add(jCboPreferredLengthUnit);
		jPanPreferences.add(new javax.swing.JLabel(resourceMap.getString("jLabelPreferredDecimalPlaces.text"))); // NOI18N
		jPanPreferences.add(jSpinPreferredDecimalPlaces);
		if (JOptionPane.showConfirmDialog(getFrame(), jPanPreferences, resourceMap.getString("preferencesDialog.title"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) { // NOI18N
			// Cancel changes neither the settings nor the verifiers.
			return;
		}
		SELVINIAApp.getPersistantSettings().setPREFERRED_LENGTH_UNIT((String) jCboPreferredLengthUnit.getSelectedItem());
		SELVINIAApp.getPersistantSettings().setPREFERRED_NUM_DECIMAL_POINTS((Integer) jSpinPreferredDecimalPlaces.getValue());
		// A failed save is only reported: the new preferences still apply until the program ends.
		if (!SELVINIAApp.getPersistantSettings().saveToFile()) {
			JOptionPane.showMessageDialog(getFrame(), "Could not write the settings to '" + SELVINIAApp.getPersistantSettings().getIniFilePath() + "'.");
		}
		// Must be read before applyPreferences, which replaces it; for example, going from 2 to 4
		// moves verifiers set to 2 to 4, while one set to 3 keeps 3.
		int previousNumDecimalPlaces = selvinia.DataStructures.SELVINIAUtil.getDefaultNumDecimalPlaces();
		applyPreferences();
		// a verifier takes the number of places when it is made: those that use the default take the new one
		ArrayList<CTRL> ctrls = getAllCurrentlyActiveControllers();
		for (int i = 0; i < ctrls.size(); i++) {
			JComponent comp = ctrls.get(i).getJComponent();
			if (comp != null && comp.getInputVerifier() instanceof SELVINIAInputVerifier
					&& ((SELVINIAInputVerifier) comp.getInputVerifier()).getNumDecimalPlaces() == previousNumDecimalPlaces) {
				((SELVINIAInputVerifier) comp.getInputVerifier()).setNumDecimalPlaces(selvinia.DataStructures.SELVINIAUtil.getDefaultNumDecimalPlaces());
			}
		}
		// Resyncs so the widgets redisplay their values with the new unit and precision.
		updateCurrentActiveControllersAndTables();
	}

	/**
	 * Writes the ILS flight parameters of the current model to a .flt file chosen by the user.
	 */
	private void exportFlightPathMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		selvinia.DataStructures.FlightParameters.FlightParameters fp = navModel.getFlightParameters();
		// Every other flight path, user-defined paths included, is refused with a message.
		if (!(fp instanceof selvinia.DataStructures.FlightParameters.FPILS3Approach || fp instanceof selvinia.DataStructures.FlightParameters.FPILS2Approach || fp instanceof selvinia.DataStructures.FlightParameters.FPILS1Approach)) {
			JOptionPane.showMessageDialog(getFrame(), "Only ILS 3, ILS 2 and ILS 1 flight paths can be exported.");
			return;
		}
		String path = chooseFile(getFileChooser(), getFrame(), true, new selvinia.GUI.FileFilterFLT());
		if (path == null) {
			return;
		}
		if (!selvinia.DataStructures.SELVINIAUtil.writeASCIITextFile(path, new FlightFileDataRetrieve().getFile(fp))) {
			JOptionPane.showMessageDialog(getFrame(), "Could not write the flight path to '" + path + "'.");
		}
	}

	/**
	 * Notification that a controller (or a table, for c == null) changed the model.
	 */
	public void onNPPMParameterModified(CTRL c) {
		// The cast is only made when the scatterer table's model is an AbstractTableModel; any
		// other model is left as it is.
		if (getScattererTable().getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) getScattererTable().getModel()).fireTableDataChanged();
		}
		traceTab.repaint();
	}

	/**
	 * Controllers of the current model type, its traces included.
	 */
	public ArrayList<CTRL> getAllCurrentlyActiveControllers() {
		// A copy, so callers can add to or iterate the result without changing activeControllers.
		ArrayList<CTRL> ctrls = new ArrayList<CTRL>(activeControllers);
		if (navModel instanceof NPPMLocalizer || navModel instanceof NPPMGlideslope) {
			ctrls.addAll(TraceMVCControllers);
		} else if (navModel instanceof NPPMVOR) {
			ctrls.addAll(VORTraceMVCControllers);
		} else if (navModel instanceof NPPMDME) {
			ctrls.addAll(DMETraceMVCControllers);
		}
		return ctrls;
	}

	/**
	 * Resyncs every active controller and table with the model after a bulk change.
	 */
	public void updateCurrentActiveControllersAndTables() {
		resync(getAllCurrentlyActiveControllers());
		if (getScattererTable().getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) getScattererTable().getModel()).fireTableDataChanged();
		}
	}

	public JTabbedPane getTabs() {
		return jTabbedPaneMain;
	}

	public SELVINIAViewTraces getTraceTab() {
		return traceTab;
	}

	public SELVINIAFileChooser getFileChooser() {
		// Created once and reused, so each dialog opens in the folder used last; the first starts
		// in the working directory.
		if (fileChooser == null) {
			fileChooser = new SELVINIAFileChooser(".");
		}
		return fileChooser;
	}

	/**
	 * Asks with fc, over owner, for a file of filter's kind; returns its path (ending in
	 * "." + the filter's extension when saving), or null if the dialog was cancelled.
	 */
	static String chooseFile(SELVINIAFileChooser fc, java.awt.Component owner, boolean save, selvinia.GUI.FileFilterBase filter) {
		fc.setFileFilter(filter);
		int ret = save ? fc.showSaveDialog(owner) : fc.showOpenDialog(owner);
		// Cancel, closing the dialog and an error all give null.
		if (ret != javax.swing.JFileChooser.APPROVE_OPTION) {
			return null;
		}
		String fileName = fc.getSelectedFile().getPath();
		// The extension is tested case-insensitively and only added when saving: "site" becomes
		// "site.dat", while "SITE.DAT" is kept as typed.
		if (save && !fileName.toLowerCase().endsWith("." + filter.getExtension())) {
			fileName += "." + filter.getExtension();
		}
		return fileName;
	}

	public JTable getScattererTable() {
		return scatterersPanel.getScattererTable();
	}

	public ScattererGroupBase.ScatterGroupRotationAnchor getScattererRotationAnchor() {
		return scatterersPanel.getScattererRotationAnchor();
	}

	public void enableScatListRemoveButtons() {
		scatterersPanel.enableScatListRemoveButtons();
	}

	public AbstractButton getIterateAsGroupButton() {
		return scatterersPanel.getIterateAsGroupButton();
	}

	public boolean getIterateIndividual() {
		return scatterersPanel.getIterateIndividual();
	}

	/**
	 * Sends the positions of the iterating scatterer instances to the 3-D viewer.
	 */
	public void sendIterationPositionsToVirtualWorld() {
		scatterersPanel.sendIterationPositionsToVirtualWorld();
	}

	/**
	 * Sends the plates of the VOR scatterer instances to the 3-D viewer.
	 */
	public void sendScatterersVORtoSTEAMIE() {
		scatterersPanel.sendScatterersVORtoSTEAMIE();
	}

	public ArrayList<IFaceIterable> getDeferredIterators() {
		return deferredIterators;
	}

	public IterationResultMaps getIteratorMaps() {
		return iteratorMaps;
	}

	/**
	 * The flight-path label of the current model, stored with iteration results.
	 */
	public String getFlightType() {
		if (navModel instanceof NPPMVOR) {
			// a VOR run is graphed by the type of its first flight segment
			return ((FPVOR) navModel.getFlightParameters()).getFlights().get(0).getFlightTypeStr();
		}
		return (String) flightPathPanel.jCboFlightType.getSelectedItem();
	}

	public boolean getDefaultReference0() {
		return defaultReference0;
	}

	public static boolean getUseAxesPersistance() {
		return useAxesPersistance;
	}

	public String getAAEDLocalizerArrayUnit() {
		return AAEDLocalizerArrayUnit;
	}

	public void setAAEDLocalizerArrayUnit(String unit) {
		AAEDLocalizerArrayUnit = unit;
	}

	public String getAAEDGlideslopeArrayUnit() {
		return AAEDGlideslopeArrayUnit;
	}

	public void setAAEDGlideslopeArrayUnit(String unit) {
		AAEDGlideslopeArrayUnit = unit;
	}

	public void setAutomaticallyUpdateGlideslopePositionsOnOffsetChange(boolean b, NPPMGlideslope gs) {
		gs.automaticallyUpdateGlideslopePositionsOnOffsetChange = b;
		// the check box's listener writes navModel: a model still being read is ticked by setNavModel
		if (gs == navModel) {
			glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(b);
		}
	}

	/*
	 * Trace list editor
	 */

	/**
	 * Rebuilds list from navModel's traces, leaving nothing selected: callers select the row they want.
	 */
	protected void syncTraceListEditor(JList list) {
		// The list must use a DefaultListModel; the cast fails for any other model.
		javax.swing.DefaultListModel lm = (javax.swing.DefaultListModel) list.getModel();
		lm.clear();
		ArrayList<PreTrace> traces = navModel.getTraces();
		for (int i = 0; i < traces.size(); i++) {
			lm.addElement(traces.get(i).toStringListMenu());
		}
	}

	protected void syncTraceListElement(JList list, int i) {
		((javax.swing.DefaultListModel) list.getModel()).set(i, navModel.getTraces().get(i).toStringListMenu());
	}

	public void syncTraceListEditorWithNavModelForLocalizerOrGlideslope() {
		syncTraceListEditor(traceTab.getjListTraceList());
	}

	public void syncTraceListEditorWithNavModelForVOR() {
		syncTraceListEditor(traceTab.getjListTraceListVOR());
	}

	public void syncTraceListEditorWithNavModelForDME() {
		syncTraceListEditor(traceTab.getjListTraceListDME());
	}

	public void syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(int i) {
		syncTraceListElement(traceTab.getjListTraceList(), i);
	}

	public void syncTraceListElementWithUpdatedPreTraceVOR(int i) {
		syncTraceListElement(traceTab.getjListTraceListVOR(), i);
	}

	public void syncTraceListElementWithUpdatedPreTraceDME(int i) {
		syncTraceListElement(traceTab.getjListTraceListDME(), i);
	}

	/**
	 * Loads the selected trace into the trace controllers of the current model type.
	 */
	public void syncTraceListSelectionFromDataStructToGUI() {
		ArrayList<CTRL> ctrls;
		// Any model that is neither VOR nor DME loads the ILS trace controllers.
		if (navModel instanceof NPPMVOR) {
			ctrls = VORTraceMVCControllers;
		} else if (navModel instanceof NPPMDME) {
			ctrls = DMETraceMVCControllers;
		} else {
			ctrls = TraceMVCControllers;
		}
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).syncDataStructToGUI();
		}
	}

	public void setTraceListJComponentsEnabledStatusTo(boolean enabled) {
		ArrayList<JComponent> comps;
		// Any model that is neither VOR nor DME switches the ILS trace widgets.
		if (navModel instanceof NPPMVOR) {
			comps = VORtraceGUIJComponents;
		} else if (navModel instanceof NPPMDME) {
			comps = DMEtraceGUIJComponents;
		} else {
			comps = traceGUIJComponents;
		}
		for (int i = 0; i < comps.size(); i++) {
			comps.get(i).setEnabled(enabled);
		}
	}

	/*
	 * VOR flight-segment list editor
	 */

	public void syncFPVORListElementWithUpdatedFPVORFlight(int i) {
		((javax.swing.DefaultListModel) vorPanel.jListFPVORFlights.getModel()).set(i, ((FPVOR) navModel.getFlightParameters()).getFlights().get(i).toStringListMenu());
		// the widgets show the segment again: a new flight type resets its values to that type's defaults
		syncFPVORListSelectionFromDataStructToGUI();
	}

	public void syncFPVORListSelectionFromDataStructToGUI() {
		for (int i = 0; i < FPVORMVCControllers.size(); i++) {
			FPVORMVCControllers.get(i).syncDataStructToGUI();
		}
	}

	public void setFPVORListJComponentsEnabledStatusTo(boolean enabled) {
		for (int i = 0; i < FPVORGUIJComponents.size(); i++) {
			FPVORGUIJComponents.get(i).setEnabled(enabled);
		}
	}

	/*
	 * Element-pattern list editor
	 */

	public JList getAEPList() {
		return elementPatternPanel.jListAEP;
	}

	public void redrawAzimuthalElementPattern() {
		elementPatternPanel.redrawAzimuthalElementPattern();
	}

	/**
	 * Rebuilds list from AEPEntries and selects sel (-1 for none).
	 */
	public void syncAEPEntriesToAEPListEditor(int sel, JList list) {
		// The list must use a DefaultListModel; the cast fails for any other model.
		javax.swing.DefaultListModel lm = (javax.swing.DefaultListModel) list.getModel();
		lm.clear();
		for (int i = 0; i < AEPEntries.size(); i++) {
			lm.addElement(AEPEntries.get(i));
		}
		list.setSelectedIndex(sel);
	}

	public void syncAEPListElementWithUpdatedAEPEntry(int i, JList list) {
		((javax.swing.DefaultListModel) list.getModel()).set(i, AEPEntries.get(i));
		// the amplitude shows in both its fields: an edit of one updates the other
		syncAEPListSelectionFromDataStructToGUI();
		redrawAzimuthalElementPattern();
	}

	public void syncAEPListSelectionFromDataStructToGUI() {
		for (int i = 0; i < AEPMVCControllers.size(); i++) {
			AEPMVCControllers.get(i).syncDataStructToGUI();
		}
	}

	public void setAEPListJComponentsEnabledStatusTo(boolean enabled) {
		for (int i = 0; i < AEPGUIJComponents.size(); i++) {
			AEPGUIJComponents.get(i).setEnabled(enabled);
		}
	}

	/*
	 * DME editors
	 */

	/**
	 * Puts the table model of the current DME flight path's coordinate system (Cartesian when the
	 * flight path is not user defined) and fresh cell editors on the DME control-point table.
	 */
	public void initializeDMEFlightParameterControlPointEditor() {
		JTablePerCellEditorFPDMEUserDefined table = dmePanel.jTableDMEFPUserDefined;
		FPDMEUserDefinedApproach.COORD_SYS_TYPE coordSys = FPDMEUserDefinedApproach.COORD_SYS_TYPE.CARTESIAN;
		if (navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach) {
			coordSys = ((FPDMEUserDefinedApproach) navModel.getFlightParameters()).getCoordinateSystem();
		}
		// Spherical and cylindrical get their own models; every other system gets the Cartesian
		// one.
		if (coordSys == FPDMEUserDefinedApproach.COORD_SYS_TYPE.SPHERICAL) {
			table.setModel(new FPDMEUserDefinedTableModelSpherical(table));
		} else if (coordSys == FPDMEUserDefinedApproach.COORD_SYS_TYPE.CYLINDRICAL) {
			table.setModel(new FPDMEUserDefinedTableModelCylindrical(table));
		} else {
			table.setModel(new FPDMEUserDefinedTableModelCartesian(table));
		}
		((FPDMEUserDefinedTableModel) table.getModel()).onCreateAfterModelInit();
		table.recreateCellEditors();
	}

	/**
	 * Puts the table model of the current ILS flight path's coordinate system (Cartesian when the
	 * flight path is not user defined) and fresh cell editors on the ILS control-point table.
	 */
	protected void initializeFlightParameterControlPointEditor() {
		selvinia.GUI.JTablePerCellEditorFPUserDefined table = flightPathPanel.jTableFPUserDefined;
		FPUserDefinedApproach.COORD_SYSTEM coordSys = FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN;
		if (navModel.getFlightParameters() instanceof FPUserDefinedApproach) {
			coordSys = ((FPUserDefinedApproach) navModel.getFlightParameters()).getCoordinateSystem();
		}
		if (coordSys == FPUserDefinedApproach.COORD_SYSTEM.SPHERICAL) {
			table.setModel(new FPUserDefinedTableModelSpherical(table));
		} else if (coordSys == FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL) {
			// The enum constant is named CYCLINDRICAL; it is used here as it stands.
			table.setModel(new FPUserDefinedTableModelCylindrical(table));
		} else {
			table.setModel(new FPUserDefinedTableModelCartesian(table));
		}
		((FPUserDefinedTableModel) table.getModel()).onCreateAfterModelInit();
		// Editors are recreated after the model is set, so each cell gets a verifier for the new
		// model's columns.
		table.recreateCellEditors();
	}

	/**
	 * Makes the scatterer table edit the DME scatterer instances the way the current DME type needs:
	 * DME/P as X/Y/Z offsets, DME/N as N/E/Z offsets.
	 */
	public void setDMEScattererSetEditorToCurrentDMETypeNorP() {
		scatterersPanel.bindScattererTable();
	}

	/*
	 * Simulation runs and charts
	 */

	/**
	 * Feeds the run's progress to the status bar and shows the charts of its results.
	 * The calculation queue calls it from the run's thread.
	 */
	protected class RunCallback implements CalcCallbackEntity {

		/** The model that was current when the run was queued: its results are graphed against it. */
		private final NPPM simulatedModel = navModel;

		@Override
		public void CalcCallback(final selvinia.DataStructures.Traces.Results.SimulationResults sr, String prefix, String path, boolean useBias) {
			// The queue calls this on the run's thread, so the graph is built on the Swing thread.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					sr.toGraph(simulatedModel);
				}
			});
		}

		@Override
		public void setValue(final int nv) {
			// Progress also reaches the Swing thread through invokeLater; updates keep the order
			// in which they were posted.
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					jProgressBarRun.setValue(nv);
				}
			});
		}
	}

	/**
	 * Runs the current model: refuses it when one of the model's checks fails, writes it to
	 * DEFAULT_DAT_FILE_PATH + DEFAULT_DAT_FILE_PREFIX + ".dat" and processes it off the Swing thread.
	 */
	private void runSimulationMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		if (!passesRunChecks()) {
			return;
		}

		String path = selvinia.DataStructures.SELVINIAUtil.DEFAULT_DAT_FILE_PATH;
		String prefix = selvinia.DataStructures.SELVINIAUtil.DEFAULT_DAT_FILE_PREFIX;
		// Creates the output folder and the scratch folder before writing, because the model file
		// is written into the output folder.
		new java.io.File(path).mkdirs();
		new java.io.File("./scratch").mkdirs();
		// The model is written out before queuing, so the run processes the file as it is at this
		// moment.
		if (!selvinia.DataStructures.SELVINIAUtil.writeASCIITextFile(path + prefix + ".dat", navModel.toStringILSCalc())) {
			JOptionPane.showMessageDialog(getFrame(), "Could not write the model to '" + path + prefix + ".dat'.");
			return;
		}

		// A new queue for each run, holding only this model.
		final ILSCalcQueue queue = new ILSCalcQueue();
		queue.addToQueue(path, prefix, navModel, new RunCallback());
		// Disabled until the queue returns, so a second run cannot start during this one; it is
		// re-enabled on the Swing thread.
		runSimulationMenuItem.setEnabled(false);
		jProgressBarRun.setValue(0);
		// Processing runs on its own thread so the window stays responsive during the run.
		new Thread(new Runnable() {
			public void run() {
				queue.process();
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						runSimulationMenuItem.setEnabled(true);
					}
				});
			}
		}, "Simulation run").start();
	}

	/**
	 * The model's checks before a run; false, with the message of the check that fails, when it cannot run.
	 */
	protected boolean passesRunChecks() {
		// The checks run in this order, and the first one that fails stops the rest.
		if (navModel.checkForTerminatingErrors()) {
			return false;
		}
		if (!navModel.verifyValidTraceParametersGivenFlightParameters()) {
			JOptionPane.showMessageDialog(getFrame(), "ILS 1, ILS 2 and angular user-defined flight paths need the filter of every trace set to \"None\".  Please change it under the Traces tab.");
			return false;
		}
		double wavelengthFt = navModel.getShortestWavelengthFtOfCurrentSelvinia();
		if (!navModel.verifyNoScattererGroupsHaveSizeShorterThanSelviniaWavelength(wavelengthFt)) {
			// The wavelength is shown to two places, for example 3.2808 ft as 3.28 ft.
			JOptionPane.showMessageDialog(getFrame(), "Every scatterer group must be at least one wavelength (" + selvinia.DataStructures.SELVINIAUtil.roundToXDecimalPoints(wavelengthFt, 2) + " ft) wide and high.  Please enlarge or remove the smaller ones under the Scatterers tab.");
			return false;
		}
		return true;
	}

	/**
	 * Runs the current model once for every combination of its active iterators. The user names
	 * the iteration list (.itl); the runs are written beside it, under its name and their number.
	 */
	/**
	 * Opens the frame that sets up the array-element (amplitude, phase, position) iterators of an ILS model.
	 */
	private void iterateArrayElementsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		// Only localizer and glideslope models have an antenna array to iterate.
		if (!(navModel instanceof NPPMLocalizerOrGlidelsope)) {
			JOptionPane.showMessageDialog(getFrame(), "Array elements are iterated in localizer and glideslope models.");
			return;
		}
		new selvinia.Iterators.Widgets.FrameIterateDU(((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAntennaArray()).setVisible(true);
	}

	private void runIterationsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		// DME models are refused here before any check runs.
		if (navModel instanceof NPPMDME) {
			JOptionPane.showMessageDialog(getFrame(), "Iterations run localizer, glideslope and VOR models.");
			return;
		}
		if (!passesRunChecks()) {
			return;
		}
		String path = chooseFile(getFileChooser(), getFrame(), true, new selvinia.GUI.FileFilterITL());
		if (path == null) {
			return;
		}
		// Made absolute so getParent gives the folder even for a bare name like "gs.itl".
		java.io.File itl = new java.io.File(path).getAbsoluteFile();
		// Drops the last four characters, expected to be ".itl": "C:\runs\gs.itl" gives the prefix
		// "gs" and the folder "C:\runs\".
		String prefix = itl.getName().substring(0, itl.getName().length() - ".itl".length());
		new IterationProgressFrame(navModel, itl.getParent() + java.io.File.separator, prefix).start();
		// Taken from the model's iterables right after the progress frame starts.
		iteratorMaps = navModel.getIterables().getResults();
	}

	/**
	 * Shows the runs of a saved iteration list (.itl) of the current model's kind.
	 */
	private void openIterationFileMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		String fileName = chooseFile(getFileChooser(), getFrame(), false, new selvinia.GUI.FileFilterITL());
		if (fileName == null) {
			return;
		}
		if (navModel instanceof NPPMVOR) {
			// The VOR viewer does not set iteratorMaps, so the plots keep the maps they had
			// before.
			new IterationFileViewerVOR(fileName).setVisible(true);
		} else {
			IterationFileViewer viewer = new IterationFileViewer(fileName);
			iteratorMaps = viewer.getIterators().getResults();
			// its columns are set after the rows are read: show the rows of the selected category
			viewer.getCatagories().actionPerformed(null);
			viewer.setVisible(true);
		}
	}

	/**
	 * Switches the iterator of an iteration toggle on (the frame that sets its start, stop and
	 * increment activates it on OK) or off; once that frame closes the toggle shows whether it is on.
	 */
	void iteratorToggleButtonActionPerformed(final iteratorToggleButton b, FrameIterateStartStopInc.IterateType type) {
		if (!b.isSelected()) {
			// Switching off deactivates the iterator at once; no frame is opened.
			b.getIterator().deactivate(navModel);
			return;
		}
		final FrameIterateStartStopInc frame = new FrameIterateStartStopInc(type, b.getIterator());
		// OK hides the frame, closing it disposes it
		frame.addHierarchyListener(new java.awt.event.HierarchyListener() {
			public void hierarchyChanged(java.awt.event.HierarchyEvent e) {
				// SHOWING_CHANGED fires on both show and hide; the isShowing test keeps only the
				// hide, whether by OK or by closing.
				if ((e.getChangeFlags() & java.awt.event.HierarchyEvent.SHOWING_CHANGED) != 0 && !frame.isShowing()) {
					// Setting the same iterator again refreshes the toggle's selected state from
					// the iterator.
					b.setIterator(b.getIterator());
				}
			}
		});
		frame.setLocationRelativeTo(b);
		frame.setVisible(true);
	}

	/**
	 * Points the iteration toggles of the localizer tab at the iterators of the current model's array.
	 */
	protected void bindLocalizerIteratorToggles() {
		selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray aa = ((selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAntennaArray();
		localizerPanel.jTglItAntSetback.setIterator(aa.getItAntSetback());
		localizerPanel.jTglItAntRotation.setIterator(aa.getItAntRot());
		localizerPanel.jTglItArrayRotation.setIterator(aa.getItArRot());
		localizerPanel.jTglItMainOffset.setIterator(aa.getItMainOffset());
		localizerPanel.jTglItMainHeight.setIterator(aa.getItMainHeight());
	}

	/**
	 * Shows the chart of a .gph file saved from a chart window.
	 */
	private void openChartMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		String fileName = chooseFile(getFileChooser(), getFrame(), false, new selvinia.GUI.FileFilterGPH());
		if (fileName == null) {
			return;
		}
		selvinia.DataStructures.Traces.Results.SimulationResults sr = null;
		try {
			sr = selvinia.DataStructures.Traces.Results.SimulationResults.fromSavedFile(fileName);
		} catch (java.io.FileNotFoundException e) {
			// reported below like any file that holds no chart
		}
		// A missing file and a file that holds no chart give the same message.
		if (sr == null) {
			JOptionPane.showMessageDialog(getFrame(), "'" + fileName + "' is not a saved chart.");
			return;
		}
		// Graphed against the model saved in the file, not the current model.
		sr.toGraph(sr.getNavModel());
	}

	/**
	 * Plots the DME engine's result file prefix + suffix.
	 */
	public void plotThisFile(String prefix, String suffix) {
		// The results are read for and graphed against the current model.
		new SimulationResultsDME(navModel, prefix, suffix).toGraph(navModel);
	}

	/*
	 * FAA data sheets
	 */

	public void jButLocViewMostRecentArptSelviniaDatasheetActionPerformedWrapper(ActionEvent evt) {
		JCCBIDataSheet ds = navModel.getFacilityInfo().getMostRecentlyJCCBIDataSheet();
		if (ds == null) {
			JOptionPane.showMessageDialog(getFrame(), "No data sheet has been applied to this model.");
			return;
		}
		new DataSheetHTMLViewer(ds).displayDatasheet(ds.getURL());
	}

	/**
	 * Applies a data sheet from the viewer to the current model. The model resyncs the controllers
	 * itself; they do not write back meanwhile (the array-type combo would reload its array file).
	 */
	public void onRequestApplySELVINIADataSheetToModel(JCCBIDataSheet ds) {
		ArrayList<CTRL> ctrls = getAllCurrentlyActiveControllers();
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).disableSyncGUItoDataStruct(true);
		}
		// Sync is turned back on even when the apply fails.
		boolean applied = navModel.applySELVINIADataSheetToNPPMModel(ds);
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).disableSyncGUItoDataStruct(false);
		}
		if (!applied) {
			JOptionPane.showMessageDialog(getFrame(), "The data sheet could not be applied to the " + navModel.getModelType() + " model.");
			return;
		}
		// Only a successful apply resyncs the widgets and the scatterer table.
		updateCurrentActiveControllersAndTables();
	}

	public JCCBICache getJCCBICache() {
		return jccbiCache;
	}

	/**
	 * Waits for and takes the lock on the data-sheet cache; true once taken. The callers unlock
	 * whatever it returns, so an interrupt does not end the wait (it is kept for the caller).
	 */
	public boolean getJCCBICacheMutexLock() {
		synchronized (jccbiCacheMutex) {
			boolean interrupted = false;
			// Waits in a loop, so a spurious wakeup or another waiter taking the lock first sends
			// it back to wait.
			while (jccbiCacheLocked) {
				try {
					jccbiCacheMutex.wait();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
			jccbiCacheLocked = true;
			if (interrupted) {
				// The interrupt is restored only after the lock is taken, so the caller still sees
				// it.
				Thread.currentThread().interrupt();
			}
			return true;
		}
	}

	public void getJCCBICacheMutexUNLock() {
		synchronized (jccbiCacheMutex) {
			jccbiCacheLocked = false;
			// Wakes every waiter; one takes the lock and the others wait again.
			jccbiCacheMutex.notifyAll();
		}
	}

	/**
	 * Called from the updater's thread with the cache loaded from disk or crawled from the site,
	 * or with null when the update failed: the cache in use is then kept.
	 */
	@Override
	public void onJCCBIAsyncUpdateHasCompleted(JCCBICache updatedCacheRef) {
		getJCCBICacheMutexLock();
		// The cache is swapped only under the lock, so a holder never sees it change between its
		// lock and unlock calls.
		if (updatedCacheRef != null) {
			jccbiCache = updatedCacheRef;
		}
		getJCCBICacheMutexUNLock();
		// Called on the updater's thread, so the crawler is told on the Swing thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				nofityCrawlerWhenJCCBIisReady();
			}
		});
	}

	/**
	 * Tells the open crawler now if the cache is loaded (status 2) or the update failed (status 3),
	 * else onJCCBIAsyncUpdateHasCompleted tells it when the load or update ends.
	 */
	public void nofityCrawlerWhenJCCBIisReady() {
		int status = JCCBIUtil.getAsyncJCCBISyncStatus();
		// Status 2 alone is not enough: a loaded status with no cache yet is left for
		// onJCCBIAsyncUpdateHasCompleted.
		if (jccbiCrawler != null && (status == 3 || (status == 2 && jccbiCache != null))) {
			jccbiCrawler.onJCCBIAsyncUpdateCompleted();
		}
	}

	public void onJCCBICrawlerClosed() {
		jccbiCrawler = null;
	}

	/**
	 * Opens the FAA data-sheet search. A cache on disk that is not loaded yet is loaded in the
	 * background meanwhile; without one, the crawler crawls the site.
	 */
	private void jccbiCrawlerMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		if (jccbiCrawler == null) {
			// The cache file is looked up relative to the working directory.
			if (jccbiCache == null && new java.io.File("./jccbi.cache.bz2").isFile()) {
				JCCBIUtil.updateJCCBICacheAsync(this, false);
			}
			jccbiCrawler = new JCCBICrawler(getFrame(), false, this);
		}
		jccbiCrawler.setVisible(true);
		jccbiCrawler.toFront();
	}

	/*
	 * Help menu: updates, issue reports, authentication information
	 */

	/**
	 * Called from the version checker's thread with the latest version on the update
	 * server (null if it could not be read) and this program's version.
	 */
	@Override
	public void onAsyncOUNPPMVersionCheckerComplete(final OUNPPMVersion latestVersionOnServer, OUNPPMVersion clientVersion) {
		// A missing version on either side counts as no update, and nothing is shown.
		if (latestVersionOnServer == null || clientVersion == null || !latestVersionOnServer.isNewerThan(clientVersion)) {
			System.out.println("No newer version found on the update server...");
			return;
		}
		// Called on the checker's thread, so the label is changed on the Swing thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				statusMessageLabel.setText("A newer version (released " + Version.sdf.format(latestVersionOnServer.getDate())
						+ ") is available: Help > Check for Updates");
			}
		});
	}

	public void onAutoUpdateManagerWindowClosed() {
		autoUpdateManager = null;
	}

	private void checkForUpdatesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		// One window at a time: the close callback sets the field back to null, so the next use
		// opens a new window.
		if (autoUpdateManager == null) {
			autoUpdateManager = new AutoUpdateManager(getFrame(), false, this);
		}
		autoUpdateManager.setVisible(true);
		autoUpdateManager.toFront();
	}

	private void reportIssueMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		new IssueReporter().setVisible(true);
	}

	private void authenticationInfoMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		new AuthenticationInfo().setVisible(true);
	}

	/*
	 * Scatterer group editors
	 */

	/**
	 * Reloads the placed scatterer groups from their files after an editor saved one,
	 * keeping each instance's placement, and refreshes the table and the 3-D viewer.
	 */
	public void onUpdateScattererGroupsFromFilePreservingExistingInstanceInformation() {
		scatterersPanel.reloadScattererGroupsFromFile();
	}

	public void onSGEditorWindowClosed() {
		sgEditor = null;
	}

	private void sgEditorMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		// One editor at a time: onSGEditorWindowClosed sets the field back to null, so the next
		// use opens a new editor.
		if (sgEditor == null) {
			sgEditor = new SGEditor(getFrame(), false);
		}
		sgEditor.setVisible(true);
		sgEditor.toFront();
	}

	public void onSGWEditorWindowClosed() {
		sgwEditor = null;
	}

	private void sgwEditorMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		// One editor at a time: onSGWEditorWindowClosed sets the field back to null, so the next
		// use opens a new editor.
		if (sgwEditor == null) {
			sgwEditor = new SGWEditor();
		}
		sgwEditor.setVisible(true);
		sgwEditor.toFront();
	}

	/*
	 * STEAMiE connection
	 */

	/**
	 * Shows the navigator of the 3-D viewer, listing the world objects of the current model.
	 */
	public void showV3DNavigatorActionPerformed() {
		if (v3dNavigator == null) {
			v3dNavigator = new V3DWorldNavigator(this);
		}
		// The navigator is resynced on every call, because the current model may have changed
		// since it was last shown.
		v3dNavigator.syncWorldObjectListWithNavModel();
		v3dNavigator.setVisible(true);
		v3dNavigator.toFront();
	}

	private void v3dNavigatorMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		showV3DNavigatorActionPerformed();
	}

	/**
	 * Asks the 3-D viewer to save a screenshot of its view.
	 */
	public void captureScreenShot() {
		// The viewer is only reachable while a client is connected; otherwise the status bar
		// reports it.
		if (ssc != null) {
			ssc.sendMessageToSTEAMiE("NetMsgCaptureScreenShot");
		} else {
			statusMessageLabel.setText("The 3-D viewer is not connected.");
		}
	}

	@Override
	public void onSTEAMiEConnected(SteamieSockClient client) {
		ssc = client;
	}

	@Override
	public void onSTEAMiEDisconnected(SteamieSockClient client) {
		// Cleared only when the disconnecting client is the current one, so a newer connection is
		// kept.
		if (ssc == client) {
			ssc = null;
		}
	}

	private void initComponents() {
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAView.class);
		javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getActionMap(SELVINIAView.class, this);

		mainPanel = new javax.swing.JPanel();
		jTabbedPaneMain = new javax.swing.JTabbedPane();
		// Each panel gets this view so it can call back into it.
		localizerPanel = new SELVINIAViewLocalizerModel(this);
		glideslopePanel = new SELVINIAViewGlideslopeModel(this);
		flightPathPanel = new SELVINIAViewFlightPath(this);
		vorPanel = new SELVINIAViewVORModel(this);
		dmePanel = new SELVINIAViewDMEModel(this);
		scatterersPanel = new SELVINIAViewScatterers(this);
		traceTab = new SELVINIAViewTraces(this);
		antennaArrayPanel = new SELVINIAViewAntennaArrayEditor(this);
		elementPatternPanel = new SELVINIAViewElementPatternEditor(this);
		menuBar = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		newLocalizerMenuItem = new javax.swing.JMenuItem();
		newGlideslopeMenuItem = new javax.swing.JMenuItem();
		newVORMenuItem = new javax.swing.JMenuItem();
		newDMEMenuItem = new javax.swing.JMenuItem();
		openMenuItem = new javax.swing.JMenuItem();
		saveMenuItem = new javax.swing.JMenuItem();
		saveAsMenuItem = new javax.swing.JMenuItem();
		preferencesMenuItem = new javax.swing.JMenuItem();
		exportFlightPathMenuItem = new javax.swing.JMenuItem();
		exitMenuItem = new javax.swing.JMenuItem();
		openChartMenuItem = new javax.swing.JMenuItem();
		runMenu = new javax.swing.JMenu();
		runSimulationMenuItem = new javax.swing.JMenuItem();
		runIterationsMenuItem = new javax.swing.JMenuItem();
		iterateArrayElementsMenuItem = new javax.swing.JMenuItem();
		openIterationFileMenuItem = new javax.swing.JMenuItem();
		jScrollPaneIterables = new javax.swing.JScrollPane();
		jListIterables = new javax.swing.JList();
		jProgressBarRun = new javax.swing.JProgressBar();
		scattererMenu = new javax.swing.JMenu();
		sgEditorMenuItem = new javax.swing.JMenuItem();
		sgwEditorMenuItem = new javax.swing.JMenuItem();
		viewMenu = new javax.swing.JMenu();
		v3dNavigatorMenuItem = new javax.swing.JMenuItem();
		toolsMenu = new javax.swing.JMenu();
		jccbiCrawlerMenuItem = new javax.swing.JMenuItem();
		helpMenu = new javax.swing.JMenu();
		checkForUpdatesMenuItem = new javax.swing.JMenuItem();
		reportIssueMenuItem = new javax.swing.JMenuItem();
		authenticationInfoMenuItem = new javax.swing.JMenuItem();
		statusPanel = new javax.swing.JPanel();
		statusMessageLabel = new javax.swing.JLabel();
		jLabelTotalIterations = new javax.swing.JLabel();

		mainPanel.setName("mainPanel"); // NOI18N
		jTabbedPaneMain.setName("jTabbedPaneMain"); // NOI18N
		localizerPanel.setName("localizerPanel"); // NOI18N
		// The order of addTab sets the tab order; setNavModel finds tabs by component and is not
		// affected by it.
		jTabbedPaneMain.addTab(resourceMap.getString("localizerPanel.TabConstraints.tabTitle"), localizerPanel); // NOI18N
		glideslopePanel.setName("glideslopePanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("glideslopePanel.TabConstraints.tabTitle"), glideslopePanel); // NOI18N
		flightPathPanel.setName("flightPathPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("flightPathPanel.TabConstraints.tabTitle"), flightPathPanel); // NOI18N
		vorPanel.setName("vorPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("vorPanel.TabConstraints.tabTitle"), vorPanel); // NOI18N
		dmePanel.setName("dmePanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("dmePanel.TabConstraints.tabTitle"), dmePanel); // NOI18N

		scatterersPanel.setName("scatterersPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("scatterersPanel.TabConstraints.tabTitle"), scatterersPanel); // NOI18N

		traceTab.setName("traceTab"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("traceTab.TabConstraints.tabTitle"), traceTab); // NOI18N

		antennaArrayPanel.setName("antennaArrayPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("antennaArrayPanel.TabConstraints.tabTitle"), antennaArrayPanel); // NOI18N

		elementPatternPanel.setName("elementPatternPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("elementPatternPanel.TabConstraints.tabTitle"), elementPatternPanel); // NOI18N

		// the model's active iterators, listed by its IterableContainer
		jScrollPaneIterables.setName("jScrollPaneIterables"); // NOI18N
		jListIterables.setName("jListIterables"); // NOI18N
		jScrollPaneIterables.setViewportView(jListIterables);
		jTabbedPaneMain.addTab(resourceMap.getString("jScrollPaneIterables.TabConstraints.tabTitle"), jScrollPaneIterables); // NOI18N

		javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jTabbedPaneMain, javax.swing.GroupLayout.DEFAULT_SIZE, 980, Short.MAX_VALUE)
		);
		mainPanelLayout.setVerticalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jTabbedPaneMain, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
		);

		menuBar.setName("menuBar"); // NOI18N
		fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
		fileMenu.setName("fileMenu"); // NOI18N
		newLocalizerMenuItem.setText(resourceMap.getString("newLocalizerMenuItem.text")); // NOI18N
		newLocalizerMenuItem.setName("newLocalizerMenuItem"); // NOI18N
		newLocalizerMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				newLocalizerMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(newLocalizerMenuItem);

		newGlideslopeMenuItem.setText(resourceMap.getString("newGlideslopeMenuItem.text")); // NOI18N
		newGlideslopeMenuItem.setName("newGlideslopeMenuItem"); // NOI18N
		newGlideslopeMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				newGlideslopeMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(newGlideslopeMenuItem);

		newVORMenuItem.setText(resourceMap.getString("newVORMenuItem.text")); // NOI18N
		newVORMenuItem.setName("newVORMenuItem"); // NOI18N
		newVORMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				newVORMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(newVORMenuItem);

		newDMEMenuItem.setText(resourceMap.getString("newDMEMenuItem.text")); // NOI18N
		newDMEMenuItem.setName("newDMEMenuItem"); // NOI18N
		newDMEMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				newDMEMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(newDMEMenuItem);

		openMenuItem.setText(resourceMap.getString("openMenuItem.text")); // NOI18N
		openMenuItem.setName("openMenuItem"); // NOI18N
		openMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(openMenuItem);

		saveMenuItem.setText(resourceMap.getString("saveMenuItem.text")); // NOI18N
		saveMenuItem.setName("saveMenuItem"); // NOI18N
		saveMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(saveMenuItem);

		saveAsMenuItem.setText(resourceMap.getString("saveAsMenuItem.text")); // NOI18N
		saveAsMenuItem.setName("saveAsMenuItem"); // NOI18N
		saveAsMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveAsMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(saveAsMenuItem);
		fileMenu.add(new javax.swing.JPopupMenu.Separator());

		exportFlightPathMenuItem.setText(resourceMap.getString("exportFlightPathMenuItem.text")); // NOI18N
		exportFlightPathMenuItem.setName("exportFlightPathMenuItem"); // NOI18N
		exportFlightPathMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exportFlightPathMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(exportFlightPathMenuItem);

		openChartMenuItem.setText(resourceMap.getString("openChartMenuItem.text")); // NOI18N
		openChartMenuItem.setName("openChartMenuItem"); // NOI18N
		openChartMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openChartMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(openChartMenuItem);

		openIterationFileMenuItem.setText(resourceMap.getString("openIterationFileMenuItem.text")); // NOI18N
		openIterationFileMenuItem.setName("openIterationFileMenuItem"); // NOI18N
		openIterationFileMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openIterationFileMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(openIterationFileMenuItem);

		preferencesMenuItem.setText(resourceMap.getString("preferencesMenuItem.text")); // NOI18N
		preferencesMenuItem.setName("preferencesMenuItem"); // NOI18N
		preferencesMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				preferencesMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(preferencesMenuItem);

		fileMenu.add(new javax.swing.JPopupMenu.Separator());
		// Exit uses the application's "quit" action instead of a listener of its own.
		exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
		exitMenuItem.setName("exitMenuItem"); // NOI18N
		fileMenu.add(exitMenuItem);
		menuBar.add(fileMenu);

		runMenu.setText(resourceMap.getString("runMenu.text")); // NOI18N
		runMenu.setName("runMenu"); // NOI18N
		runSimulationMenuItem.setText(resourceMap.getString("runSimulationMenuItem.text")); // NOI18N
		runSimulationMenuItem.setName("runSimulationMenuItem"); // NOI18N
		runSimulationMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				runSimulationMenuItemActionPerformed(evt);
			}
		});
		runMenu.add(runSimulationMenuItem);

		runIterationsMenuItem.setText(resourceMap.getString("runIterationsMenuItem.text")); // NOI18N
		runIterationsMenuItem.setName("runIterationsMenuItem"); // NOI18N
		runIterationsMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				runIterationsMenuItemActionPerformed(evt);
			}
		});
		runMenu.add(runIterationsMenuItem);

		iterateArrayElementsMenuItem.setText(resourceMap.getString("iterateArrayElementsMenuItem.text")); // NOI18N
		iterateArrayElementsMenuItem.setName("iterateArrayElementsMenuItem"); // NOI18N
		iterateArrayElementsMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				iterateArrayElementsMenuItemActionPerformed(evt);
			}
		});
		runMenu.add(iterateArrayElementsMenuItem);
		menuBar.add(runMenu);

		scattererMenu.setText(resourceMap.getString("scattererMenu.text")); // NOI18N
		scattererMenu.setName("scattererMenu"); // NOI18N
		sgEditorMenuItem.setText(resourceMap.getString("sgEditorMenuItem.text")); // NOI18N
		sgEditorMenuItem.setName("sgEditorMenuItem"); // NOI18N
		sgEditorMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				sgEditorMenuItemActionPerformed(evt);
			}
		});
		scattererMenu.add(sgEditorMenuItem);

		sgwEditorMenuItem.setText(resourceMap.getString("sgwEditorMenuItem.text")); // NOI18N
		sgwEditorMenuItem.setName("sgwEditorMenuItem"); // NOI18N
		sgwEditorMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				sgwEditorMenuItemActionPerformed(evt);
			}
		});
		scattererMenu.add(sgwEditorMenuItem);
		menuBar.add(scattererMenu);

		viewMenu.setText(resourceMap.getString("viewMenu.text")); // NOI18N
		viewMenu.setName("viewMenu"); // NOI18N
		v3dNavigatorMenuItem.setText(resourceMap.getString("v3dNavigatorMenuItem.text")); // NOI18N
		v3dNavigatorMenuItem.setName("v3dNavigatorMenuItem"); // NOI18N
		v3dNavigatorMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				v3dNavigatorMenuItemActionPerformed(evt);
			}
		});
		viewMenu.add(v3dNavigatorMenuItem);
		menuBar.add(viewMenu);

		toolsMenu.setText(resourceMap.getString("toolsMenu.text")); // NOI18N
		toolsMenu.setName("toolsMenu"); // NOI18N
		jccbiCrawlerMenuItem.setText(resourceMap.getString("jccbiCrawlerMenuItem.text")); // NOI18N
		jccbiCrawlerMenuItem.setName("jccbiCrawlerMenuItem"); // NOI18N
		jccbiCrawlerMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jccbiCrawlerMenuItemActionPerformed(evt);
			}
		});
		toolsMenu.add(jccbiCrawlerMenuItem);
		menuBar.add(toolsMenu);

		helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
		helpMenu.setName("helpMenu"); // NOI18N
		checkForUpdatesMenuItem.setText(resourceMap.getString("checkForUpdatesMenuItem.text")); // NOI18N
		checkForUpdatesMenuItem.setName("checkForUpdatesMenuItem"); // NOI18N
		checkForUpdatesMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				checkForUpdatesMenuItemActionPerformed(evt);
			}
		});
		helpMenu.add(checkForUpdatesMenuItem);

		reportIssueMenuItem.setText(resourceMap.getString("reportIssueMenuItem.text")); // NOI18N
		reportIssueMenuItem.setName("reportIssueMenuItem"); // NOI18N
		reportIssueMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				reportIssueMenuItemActionPerformed(evt);
			}
		});
		helpMenu.add(reportIssueMenuItem);

		authenticationInfoMenuItem.setText(resourceMap.getString("authenticationInfoMenuItem.text")); // NOI18N
		authenticationInfoMenuItem.setName("authenticationInfoMenuItem"); // NOI18N
		authenticationInfoMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				authenticationInfoMenuItemActionPerformed(evt);
			}
		});
		helpMenu.add(authenticationInfoMenuItem);
		menuBar.add(helpMenu);

		statusPanel.setName("statusPanel"); // NOI18N
		statusMessageLabel.setName("statusMessageLabel"); // NOI18N
		jLabelTotalIterations.setText(resourceMap.getString("jLabelTotalIterations.text")); // NOI18N
		jLabelTotalIterations.setName("jLabelTotalIterations"); // NOI18N
		jProgressBarRun.setStringPainted(true);
		jProgressBarRun.setName("jProgressBarRun"); // NOI18N

		javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
		statusPanel.setLayout(statusPanelLayout);
		statusPanelLayout.setHorizontalGroup(
			statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(statusPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(statusMessageLabel)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jLabelTotalIterations)
				.addGap(18, 18, 18)
				.addComponent(jProgressBarRun, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);
		statusPanelLayout.setVerticalGroup(
			statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(statusPanelLayout.createSequentialGroup()
				.addGap(3, 3, 3)
				.addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(statusMessageLabel)
					.addComponent(jLabelTotalIterations)
					.addComponent(jProgressBarRun, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(3, 3, 3))
		);
	}

	// Variables declaration - do not modify
	protected SELVINIAViewAntennaArrayEditor antennaArrayPanel;
	private javax.swing.JMenuItem authenticationInfoMenuItem;
	private javax.swing.JMenuItem checkForUpdatesMenuItem;
	protected SELVINIAViewDMEModel dmePanel;
	protected SELVINIAViewElementPatternEditor elementPatternPanel;
	private javax.swing.JMenuItem exitMenuItem;
	javax.swing.JMenuItem exportFlightPathMenuItem;
	private javax.swing.JMenu fileMenu;
	protected SELVINIAViewFlightPath flightPathPanel;
	protected SELVINIAViewGlideslopeModel glideslopePanel;
	private javax.swing.JMenu helpMenu;
	private javax.swing.JMenu toolsMenu;
	private javax.swing.JMenuItem jccbiCrawlerMenuItem;
	public javax.swing.JLabel jLabelTotalIterations;
	private javax.swing.JTabbedPane jTabbedPaneMain;
	protected SELVINIAViewLocalizerModel localizerPanel;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JMenuBar menuBar;
	private javax.swing.JMenuItem newDMEMenuItem;
	private javax.swing.JMenuItem newGlideslopeMenuItem;
	private javax.swing.JMenuItem newLocalizerMenuItem;
	private javax.swing.JMenuItem newVORMenuItem;
	javax.swing.JMenuItem openMenuItem;
	javax.swing.JMenuItem preferencesMenuItem;
	javax.swing.JMenuItem saveAsMenuItem;
	javax.swing.JMenuItem saveMenuItem;
	private javax.swing.JMenuItem reportIssueMenuItem;
	private javax.swing.JMenuItem openChartMenuItem;
	private javax.swing.JMenu runMenu;
	private javax.swing.JMenuItem runSimulationMenuItem;
	private javax.swing.JMenuItem iterateArrayElementsMenuItem;
	private javax.swing.JMenuItem runIterationsMenuItem;
	private javax.swing.JMenuItem openIterationFileMenuItem;
	private javax.swing.JScrollPane jScrollPaneIterables;
	javax.swing.JList jListIterables;
	private javax.swing.JProgressBar jProgressBarRun;
	private javax.swing.JLabel statusMessageLabel;
	private javax.swing.JPanel statusPanel;
	private javax.swing.JMenu scattererMenu;
	protected SELVINIAViewScatterers scatterersPanel;
	protected javax.swing.JMenuItem sgEditorMenuItem;
	protected javax.swing.JMenuItem sgwEditorMenuItem;
	private javax.swing.JMenu viewMenu;
	protected javax.swing.JMenuItem v3dNavigatorMenuItem;
	protected SELVINIAViewTraces traceTab;
	protected SELVINIAViewVORModel vorPanel;
	// End of variables declaration
}
