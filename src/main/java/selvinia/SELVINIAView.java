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

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AEPEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEPListModel;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Traces.PreTrace;
import selvinia.DataStructures.Traces.Results.IterationResultMaps;
import selvinia.DataStructures.Traces.Results.SimulationResultsDME;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAFileChooser;
import selvinia.Iterators.IFaceIterable;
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
public class SELVINIAView extends FrameView implements IFaceSSCCallback, IFaceJCCBIAsyncUpdateCallback {

	public enum VORFilter { FAA, NAVCANADA }

	/** The model currently being edited. */
	public NPPM navModel = null;

	/** Connection to the STEAMiE 3-D viewer; null until it is connected. */
	public SteamieSockClient ssc = null;

	public VORFilter vorFilter = VORFilter.FAA;
	public boolean fixedPrecisionILS = false;
	public boolean fixedPrecisionVOR = false;
	public static boolean useAxesPersistance = false;
	public boolean defaultReference0 = true;

	// widgets and controllers of the traces tab, filled by SELVINIAViewTraces
	public ArrayList<JComponent> traceGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> TraceMVCControllers = new ArrayList<CTRL>();
	public ArrayList<JComponent> VORtraceGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> VORTraceMVCControllers = new ArrayList<CTRL>();
	public ArrayList<JComponent> DMEtraceGUIJComponents = new ArrayList<JComponent>();
	public ArrayList<CTRL> DMETraceMVCControllers = new ArrayList<CTRL>();

	/** Controllers bound to the widgets of the current model type. */
	protected ArrayList<CTRL> activeControllers = new ArrayList<CTRL>();
	// controllers of each model kind, created when a model of that kind first becomes current
	protected ArrayList<CTRL> localizerControllers = null;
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
	protected String AAEDLocalizerArrayUnit = "w";
	protected String AAEDGlideslopeArrayUnit = "w";

	/** Iterators created while no model owned them; moved into the model when one is set. */
	protected ArrayList<IFaceIterable> deferredIterators = new ArrayList<IFaceIterable>();

	protected SELVINIAFileChooser fileChooser = null;

	protected JCCBICache jccbiCache = null;
	protected final Object jccbiCacheMutex = new Object();
	protected boolean jccbiCacheLocked = false;
	protected JCCBICrawler jccbiCrawler = null;

	public SELVINIAView(SingleFrameApplication app) {
		super(app);

		initComponents();

		setComponent(mainPanel);
		setMenuBar(menuBar);
		setStatusBar(statusPanel);
	}

	/**
	 * Called by SELVINIAApp once the view is shown: creates the default
	 * localizer model and binds the tabs to it.
	 */
	public void onNAVIDViewConstructed() {
		getFrame().addWindowListener(new SELVINIAViewWindowAdapter(this));

		newModel(NPPMLocalizer.class);
	}

	/**
	 * Makes nppm the current model: the controllers of its kind are created the
	 * first time (afterwards rebound and resynced), the trace lists follow it,
	 * the deferred iterators move into it and only its kind's tabs are enabled.
	 */
	protected void setNavModel(NPPM nppm) {
		navModel = nppm;

		for (int i = 0; i < deferredIterators.size(); i++) {
			navModel.getIterables().add(deferredIterators.get(i));
		}
		deferredIterators.clear();

		boolean ils = nppm instanceof NPPMLocalizer || nppm instanceof NPPMGlideslope;
		activeControllers = new ArrayList<CTRL>();
		if (nppm instanceof NPPMLocalizer) {
			localizerControllers = bindControllers(localizerControllers, localizerPanel);
			activeControllers.addAll(localizerControllers);
		} else if (nppm instanceof NPPMGlideslope) {
			if (glideslopeControllers == null) {
				glideslopeControllers = new ArrayList<CTRL>();
				createGlideslopeControllers(glideslopeControllers);
			} else {
				rebind(glideslopeControllers);
			}
			activeControllers.addAll(glideslopeControllers);
		} else if (nppm instanceof NPPMVOR) {
			vorControllers = bindControllers(vorControllers, vorPanel);
			activeControllers.addAll(vorControllers);
		} else if (nppm instanceof NPPMDME) {
			dmeControllers = bindControllers(dmeControllers, dmePanel);
			activeControllers.addAll(dmeControllers);
		}
		if (ils) {
			ilsFlightPathControllers = bindControllers(ilsFlightPathControllers, flightPathPanel);
			activeControllers.addAll(ilsFlightPathControllers);
		}

		if (TraceMVCControllers.isEmpty()) {
			traceTab.createLocalizerAndGlideslopeTraceParametersControllers();
			traceTab.createVORTraceParametersControllers();
			traceTab.createDMETraceParametersControllers();
		} else {
			rebind(TraceMVCControllers);
			rebind(VORTraceMVCControllers);
			rebind(DMETraceMVCControllers);
		}
		traceTab.initializeTraceListEditor();

		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(localizerPanel), nppm instanceof NPPMLocalizer);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(glideslopePanel), nppm instanceof NPPMGlideslope);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(flightPathPanel), ils);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(vorPanel), nppm instanceof NPPMVOR);
		jTabbedPaneMain.setEnabledAt(jTabbedPaneMain.indexOfComponent(dmePanel), nppm instanceof NPPMDME);
		JTabbedPane traceTabs = traceTab.getTabbedPanTraces();
		traceTabs.setEnabledAt(0, ils);
		traceTabs.setEnabledAt(1, nppm instanceof NPPMVOR);
		traceTabs.setEnabledAt(2, nppm instanceof NPPMDME);
		traceTabs.setSelectedIndex(ils ? 0 : nppm instanceof NPPMVOR ? 1 : 2);
		if (!jTabbedPaneMain.isEnabledAt(jTabbedPaneMain.getSelectedIndex())) {
			jTabbedPaneMain.setSelectedComponent(ils ? (nppm instanceof NPPMLocalizer ? localizerPanel : glideslopePanel) : nppm instanceof NPPMVOR ? vorPanel : dmePanel);
		}

		navModel.getIterables().updateTextField();
		statusMessageLabel.setText(navModel.getModelType());
	}

	/**
	 * Creates the controllers of panel on navModel the first time (ctrls == null), else rebinds them to it.
	 */
	protected ArrayList<CTRL> bindControllers(ArrayList<CTRL> ctrls, javax.swing.JPanel panel) {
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
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).setNAVModel(navModel);
		}
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).syncDataStructToGUI();
		}
	}

	/**
	 * Creates the glideslope controllers on the widgets of glideslopePanel.
	 */
	protected void createGlideslopeControllers(ArrayList<CTRL> ctrls) {
	}

	/**
	 * Starts a new model of the given kind and makes it current.
	 */
	protected void newModel(Class<? extends NPPM> kind) {
		try {
			if (kind == NPPMGlideslope.class) {
				setNavModel(NPPMGlideslope.New());
			} else if (kind == NPPMVOR.class) {
				setNavModel(NPPMVOR.New());
			} else if (kind == NPPMDME.class) {
				setNavModel(NPPMDME.New());
			} else {
				setNavModel(NPPMLocalizer.New());
			}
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
	 * Notification that a controller (or a table, for c == null) changed the model.
	 */
	public void onNPPMParameterModified(CTRL c) {
		if (jTableScatterers.getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) jTableScatterers.getModel()).fireTableDataChanged();
		}
		traceTab.repaint();
	}

	/**
	 * Controllers of the current model type, its traces included.
	 */
	public ArrayList<CTRL> getAllCurrentlyActiveControllers() {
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
		ArrayList<CTRL> ctrls = getAllCurrentlyActiveControllers();
		for (int i = 0; i < ctrls.size(); i++) {
			ctrls.get(i).syncDataStructToGUI();
		}
		if (jTableScatterers.getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) jTableScatterers.getModel()).fireTableDataChanged();
		}
	}

	public JTabbedPane getTabs() {
		return jTabbedPaneMain;
	}

	public SELVINIAViewTraces getTraceTab() {
		return traceTab;
	}

	public SELVINIAFileChooser getFileChooser() {
		if (fileChooser == null) {
			fileChooser = new SELVINIAFileChooser(".");
		}
		return fileChooser;
	}

	public JTable getScattererTable() {
		return jTableScatterers;
	}

	public ScattererGroupBase.ScatterGroupRotationAnchor getScattererRotationAnchor() {
		return (ScattererGroupBase.ScatterGroupRotationAnchor) jCboScattererRotationAnchor.getSelectedItem();
	}

	public void enableScatListRemoveButtons() {
		boolean hasRows = jTableScatterers.getRowCount() != 0;
		jButScatRemove.setEnabled(hasRows);
		jButScatRemoveAll.setEnabled(hasRows);
	}

	public AbstractButton getIterateAsGroupButton() {
		return jRdoIterateAsGroup;
	}

	public boolean getIterateIndividual() {
		return jRdoIterateIndividual.isSelected();
	}

	public ArrayList<IFaceIterable> getDeferredIterators() {
		return deferredIterators;
	}

	public IterationResultMaps getIteratorMaps() {
		return navModel.getIterables().getResults();
	}

	/**
	 * The flight-path label of the current model, stored with iteration results.
	 */
	public String getFlightType() {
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
		glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(b);
	}

	/*
	 * Trace list editor
	 */

	protected void syncTraceListEditor(JList list) {
		int sel = list.getSelectedIndex();
		javax.swing.DefaultListModel lm = (javax.swing.DefaultListModel) list.getModel();
		lm.clear();
		ArrayList<PreTrace> traces = navModel.getTraces();
		for (int i = 0; i < traces.size(); i++) {
			lm.addElement(traces.get(i).toStringListMenu());
		}
		if (sel >= 0 && sel < lm.getSize()) {
			list.setSelectedIndex(sel);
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
		return jListAEP;
	}

	/**
	 * Rebuilds list from AEPEntries and selects sel (-1 for none).
	 */
	public void syncAEPEntriesToAEPListEditor(int sel, JList list) {
		javax.swing.DefaultListModel lm = (javax.swing.DefaultListModel) list.getModel();
		lm.clear();
		for (int i = 0; i < AEPEntries.size(); i++) {
			lm.addElement(AEPEntries.get(i));
		}
		list.setSelectedIndex(sel);
	}

	public void syncAEPListElementWithUpdatedAEPEntry(int i, JList list) {
		((javax.swing.DefaultListModel) list.getModel()).set(i, AEPEntries.get(i));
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

	/**
	 * Plots the DME engine's result file prefix + suffix.
	 */
	public void plotThisFile(String prefix, String suffix) {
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

	public void onRequestApplySELVINIADataSheetToModel(JCCBIDataSheet ds) {
		if (!navModel.applySELVINIADataSheetToNPPMModel(ds)) {
			JOptionPane.showMessageDialog(getFrame(), "The data sheet could not be applied to the " + navModel.getModelType() + " model.");
			return;
		}
		updateCurrentActiveControllersAndTables();
	}

	public JCCBICache getJCCBICache() {
		return jccbiCache;
	}

	/**
	 * Waits for and takes the lock on the data-sheet cache; true once taken.
	 */
	public boolean getJCCBICacheMutexLock() {
		synchronized (jccbiCacheMutex) {
			while (jccbiCacheLocked) {
				try {
					jccbiCacheMutex.wait();
				} catch (InterruptedException e) {
					return false;
				}
			}
			jccbiCacheLocked = true;
			return true;
		}
	}

	public void getJCCBICacheMutexUNLock() {
		synchronized (jccbiCacheMutex) {
			jccbiCacheLocked = false;
			jccbiCacheMutex.notifyAll();
		}
	}

	@Override
	public void onJCCBIAsyncUpdateHasCompleted(JCCBICache updatedCacheRef) {
		getJCCBICacheMutexLock();
		jccbiCache = updatedCacheRef;
		getJCCBICacheMutexUNLock();
	}

	/**
	 * Tells the open crawler once the asynchronous cache update is no longer pending.
	 */
	public void nofityCrawlerWhenJCCBIisReady() {
		final JCCBICrawler crawler = jccbiCrawler;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (JCCBIUtil.getAsyncJCCBISyncStatus() == 1) {
					try {
						Thread.sleep(250);
					} catch (InterruptedException e) {
						return;
					}
				}
				if (crawler != null) {
					crawler.onJCCBIAsyncUpdateCompleted();
				}
			}
		}).start();
	}

	public void onJCCBICrawlerClosed() {
		jccbiCrawler = null;
	}

	/*
	 * STEAMiE connection
	 */

	@Override
	public void onSTEAMiEConnected(SteamieSockClient client) {
		ssc = client;
	}

	@Override
	public void onSTEAMiEDisconnected(SteamieSockClient client) {
		if (ssc == client) {
			ssc = null;
		}
	}

	private void jButScatRemoveActionPerformed(java.awt.event.ActionEvent evt) {
		int row = jTableScatterers.getSelectedRow();
		if (row >= 0) {
			navModel.getScattererGroupInstancesGeneric().remove(row);
		}
		onNPPMParameterModified(null);
		enableScatListRemoveButtons();
	}

	private void jButScatRemoveAllActionPerformed(java.awt.event.ActionEvent evt) {
		navModel.getScattererGroupInstancesGeneric().clear();
		onNPPMParameterModified(null);
		enableScatListRemoveButtons();
	}

	private void initComponents() {
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAView.class);
		javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getActionMap(SELVINIAView.class, this);

		mainPanel = new javax.swing.JPanel();
		jTabbedPaneMain = new javax.swing.JTabbedPane();
		localizerPanel = new SELVINIAViewLocalizerModel(this);
		glideslopePanel = new SELVINIAViewGlideslopeModel(this);
		flightPathPanel = new SELVINIAViewFlightPath(this);
		vorPanel = new SELVINIAViewVORModel(this);
		dmePanel = new SELVINIAViewDMEModel(this);
		jPanScatterers = new javax.swing.JPanel();
		jScrollPaneScatterers = new javax.swing.JScrollPane();
		jTableScatterers = new javax.swing.JTable();
		jButScatRemove = new javax.swing.JButton();
		jButScatRemoveAll = new javax.swing.JButton();
		jRdoIterateAsGroup = new javax.swing.JRadioButton();
		jRdoIterateIndividual = new javax.swing.JRadioButton();
		buttonGroupIterate = new javax.swing.ButtonGroup();
		jLabelRotationAnchor = new javax.swing.JLabel();
		jCboScattererRotationAnchor = new javax.swing.JComboBox();
		traceTab = new SELVINIAViewTraces(this);
		jPanAEP = new javax.swing.JPanel();
		jScrollPaneAEP = new javax.swing.JScrollPane();
		jListAEP = new javax.swing.JList();
		menuBar = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		newLocalizerMenuItem = new javax.swing.JMenuItem();
		newGlideslopeMenuItem = new javax.swing.JMenuItem();
		newVORMenuItem = new javax.swing.JMenuItem();
		newDMEMenuItem = new javax.swing.JMenuItem();
		exitMenuItem = new javax.swing.JMenuItem();
		statusPanel = new javax.swing.JPanel();
		statusMessageLabel = new javax.swing.JLabel();
		jLabelTotalIterations = new javax.swing.JLabel();

		mainPanel.setName("mainPanel"); // NOI18N
		jTabbedPaneMain.setName("jTabbedPaneMain"); // NOI18N
		localizerPanel.setName("localizerPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("localizerPanel.TabConstraints.tabTitle"), localizerPanel); // NOI18N
		glideslopePanel.setName("glideslopePanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("glideslopePanel.TabConstraints.tabTitle"), glideslopePanel); // NOI18N
		flightPathPanel.setName("flightPathPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("flightPathPanel.TabConstraints.tabTitle"), flightPathPanel); // NOI18N
		vorPanel.setName("vorPanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("vorPanel.TabConstraints.tabTitle"), vorPanel); // NOI18N
		dmePanel.setName("dmePanel"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("dmePanel.TabConstraints.tabTitle"), dmePanel); // NOI18N

		jPanScatterers.setName("jPanScatterers"); // NOI18N
		jScrollPaneScatterers.setName("jScrollPaneScatterers"); // NOI18N
		jTableScatterers.setName("jTableScatterers"); // NOI18N
		jScrollPaneScatterers.setViewportView(jTableScatterers);

		jButScatRemove.setText(resourceMap.getString("jButScatRemove.text")); // NOI18N
		jButScatRemove.setEnabled(false);
		jButScatRemove.setName("jButScatRemove"); // NOI18N
		jButScatRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButScatRemoveActionPerformed(evt);
			}
		});

		jButScatRemoveAll.setText(resourceMap.getString("jButScatRemoveAll.text")); // NOI18N
		jButScatRemoveAll.setEnabled(false);
		jButScatRemoveAll.setName("jButScatRemoveAll"); // NOI18N
		jButScatRemoveAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButScatRemoveAllActionPerformed(evt);
			}
		});

		buttonGroupIterate.add(jRdoIterateAsGroup);
		jRdoIterateAsGroup.setSelected(true);
		jRdoIterateAsGroup.setText(resourceMap.getString("jRdoIterateAsGroup.text")); // NOI18N
		jRdoIterateAsGroup.setName("jRdoIterateAsGroup"); // NOI18N
		buttonGroupIterate.add(jRdoIterateIndividual);
		jRdoIterateIndividual.setText(resourceMap.getString("jRdoIterateIndividual.text")); // NOI18N
		jRdoIterateIndividual.setName("jRdoIterateIndividual"); // NOI18N

		jLabelRotationAnchor.setText(resourceMap.getString("jLabelRotationAnchor.text")); // NOI18N
		jLabelRotationAnchor.setName("jLabelRotationAnchor"); // NOI18N
		jCboScattererRotationAnchor.setModel(new javax.swing.DefaultComboBoxModel(ScattererGroupBase.ScatterGroupRotationAnchor.values()));
		jCboScattererRotationAnchor.setName("jCboScattererRotationAnchor"); // NOI18N

		javax.swing.GroupLayout jPanScatterersLayout = new javax.swing.GroupLayout(jPanScatterers);
		jPanScatterers.setLayout(jPanScatterersLayout);
		jPanScatterersLayout.setHorizontalGroup(
			jPanScatterersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanScatterersLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanScatterersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jScrollPaneScatterers, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
					.addGroup(jPanScatterersLayout.createSequentialGroup()
						.addComponent(jButScatRemove)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButScatRemoveAll)
						.addGap(18, 18, 18)
						.addComponent(jRdoIterateAsGroup)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoIterateIndividual)
						.addGap(18, 18, 18)
						.addComponent(jLabelRotationAnchor)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jCboScattererRotationAnchor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		jPanScatterersLayout.setVerticalGroup(
			jPanScatterersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanScatterersLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jScrollPaneScatterers, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanScatterersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jButScatRemove)
					.addComponent(jButScatRemoveAll)
					.addComponent(jRdoIterateAsGroup)
					.addComponent(jRdoIterateIndividual)
					.addComponent(jLabelRotationAnchor)
					.addComponent(jCboScattererRotationAnchor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		jTabbedPaneMain.addTab(resourceMap.getString("jPanScatterers.TabConstraints.tabTitle"), jPanScatterers); // NOI18N

		traceTab.setName("traceTab"); // NOI18N
		jTabbedPaneMain.addTab(resourceMap.getString("traceTab.TabConstraints.tabTitle"), traceTab); // NOI18N

		jPanAEP.setName("jPanAEP"); // NOI18N
		jListAEP.setModel(new AEPListModel(jListAEP));
		jListAEP.setName("jListAEP"); // NOI18N
		jScrollPaneAEP.setName("jScrollPaneAEP"); // NOI18N
		jScrollPaneAEP.setViewportView(jListAEP);
		jPanAEP.setLayout(new java.awt.BorderLayout());
		jPanAEP.add(jScrollPaneAEP, java.awt.BorderLayout.WEST);
		jTabbedPaneMain.addTab(resourceMap.getString("jPanAEP.TabConstraints.tabTitle"), jPanAEP); // NOI18N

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

		fileMenu.add(new javax.swing.JPopupMenu.Separator());
		exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
		exitMenuItem.setName("exitMenuItem"); // NOI18N
		fileMenu.add(exitMenuItem);
		menuBar.add(fileMenu);

		statusPanel.setName("statusPanel"); // NOI18N
		statusMessageLabel.setName("statusMessageLabel"); // NOI18N
		jLabelTotalIterations.setText(resourceMap.getString("jLabelTotalIterations.text")); // NOI18N
		jLabelTotalIterations.setName("jLabelTotalIterations"); // NOI18N

		javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
		statusPanel.setLayout(statusPanelLayout);
		statusPanelLayout.setHorizontalGroup(
			statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(statusPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(statusMessageLabel)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jLabelTotalIterations)
				.addContainerGap())
		);
		statusPanelLayout.setVerticalGroup(
			statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(statusPanelLayout.createSequentialGroup()
				.addGap(3, 3, 3)
				.addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(statusMessageLabel)
					.addComponent(jLabelTotalIterations))
				.addGap(3, 3, 3))
		);
	}

	// Variables declaration - do not modify
	private javax.swing.ButtonGroup buttonGroupIterate;
	protected SELVINIAViewDMEModel dmePanel;
	private javax.swing.JMenuItem exitMenuItem;
	private javax.swing.JMenu fileMenu;
	protected SELVINIAViewFlightPath flightPathPanel;
	protected SELVINIAViewGlideslopeModel glideslopePanel;
	private javax.swing.JButton jButScatRemove;
	private javax.swing.JButton jButScatRemoveAll;
	private javax.swing.JComboBox jCboScattererRotationAnchor;
	private javax.swing.JLabel jLabelRotationAnchor;
	private javax.swing.JList jListAEP;
	public javax.swing.JLabel jLabelTotalIterations;
	protected javax.swing.JPanel jPanAEP;
	protected javax.swing.JPanel jPanScatterers;
	private javax.swing.JRadioButton jRdoIterateAsGroup;
	private javax.swing.JRadioButton jRdoIterateIndividual;
	private javax.swing.JScrollPane jScrollPaneAEP;
	private javax.swing.JScrollPane jScrollPaneScatterers;
	private javax.swing.JTabbedPane jTabbedPaneMain;
	private javax.swing.JTable jTableScatterers;
	protected SELVINIAViewLocalizerModel localizerPanel;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JMenuBar menuBar;
	private javax.swing.JMenuItem newDMEMenuItem;
	private javax.swing.JMenuItem newGlideslopeMenuItem;
	private javax.swing.JMenuItem newLocalizerMenuItem;
	private javax.swing.JMenuItem newVORMenuItem;
	private javax.swing.JLabel statusMessageLabel;
	private javax.swing.JPanel statusPanel;
	protected SELVINIAViewTraces traceTab;
	protected SELVINIAViewVORModel vorPanel;
	// End of variables declaration
}
