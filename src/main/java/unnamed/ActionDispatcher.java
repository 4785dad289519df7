/*
 * Turns one of several builder objects or view models into a finished diagram model, or runs a
 * single UI action on it, chosen by an integer tag that is fixed at construction. The superclass
 * constructor receives the receiver and reference metadata, and execute later casts this.receiver
 * to the type its tag expects. Diagram cases (1, 5, 7) read the builder's collected state into a
 * GraphDiagram, PanelSource or MediaData. Diagnostics cases return a snapshot. The remaining cases
 * change state holders, launch coroutines or open screens, and return UnitValue.INSTANCE. Any
 * exception is rethrown unchanged.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gz91.ai.R;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class serves many callable references, so the tag alone decides which receiver type and
 * action execute uses.
 */
public final class ActionDispatcher extends AbstractDrawer implements Provider {
    /**
     * Selects the switch branch in execute; 29 and any value outside 0 to 28 fall to the default
     * branch, which opens the update download.
     */
    public final int tag;

    /**
     * All arguments except tag2 go to the superclass, which supplies this.receiver; tag2 must
     * match the receiver's type, or the cast in execute throws ClassCastException.
     */
    public ActionDispatcher(int i, final Object o, final Class classStore, final String s, final String s2, final int n, final int n2, int tag2) {
        super(i, o, classStore, s, s2, n, n2);
        tag = tag2;
    }

    @Override
    public final Object execute() {
        try {
            switch (tag) {
                case 0: return ((DiagramModel) this.receiver).model();
                // Builds a graph diagram from the builder's node map values, edge list and group
                // list, with the builder's theme and options as its style.
                case 1: {
                    final GraphBuilder graphBuilder = (GraphBuilder) this.receiver;
                    final Collection nodes = graphBuilder.nodes.values();
                    final List nodeList = CollectionKt.toList((Iterable) nodes);
                    final List edgeList = CollectionKt.toList(graphBuilder.edges);
                    final List groupList = CollectionKt.toList(graphBuilder.groups);
                    return new GraphDiagram(nodeList, edgeList, groupList, DiagramType.PLANTUML, new DiagramStyle(graphBuilder.theme, graphBuilder.options, 2));
                }
                case 2: return ((GraphBuilder) this.receiver).diagnostics.snapshot();
                case 3: return (StructIR) ((DiagramModel) this.receiver).ir();
                case 4: return ((DiagramModel) this.receiver).getDiagnostics();
                // Builds a WBS panel; each per-node style map that is not empty becomes one
                // "plantuml.wbs.*" option string, joined with "||".
                case 5: {
                    final WbsBuilder wbsBuilder = (WbsBuilder) this.receiver;
                    final LinkedHashMap maximumWidths = wbsBuilder.styleMaximumWidths;
                    final LinkedHashMap shadowings = wbsBuilder.styleShadowings;
                    final LinkedHashMap roundCorners = wbsBuilder.styleRoundCorners;
                    final LinkedHashMap lineThicknesses = wbsBuilder.styleLineThicknesses;
                    final LinkedHashMap fontStyles = wbsBuilder.styleFontStyles;
                    final LinkedHashMap fontSizes = wbsBuilder.styleFontSizes;
                    final LinkedHashMap fontNames = wbsBuilder.styleFontNames;
                    final LinkedHashMap fontColors = wbsBuilder.styleFontColors;
                    final LinkedHashMap lineColors = wbsBuilder.styleLineColors;
                    final LinkedHashMap styleColors = wbsBuilder.styleColors;
                    final LinkedHashMap leadingVisuals = wbsBuilder.leadingVisuals;
                    final LinkedHashMap stereotypes = wbsBuilder.stereotypes;
                    final LinkedHashMap inlineColors = wbsBuilder.inlineColors;
                    final Collection boxless = wbsBuilder.boxless;
                    final LinkedHashMap sides = wbsBuilder.sides;
                    WbsNode root;
                    // A builder with no root still renders: the id "wbs_root" is reserved and a
                    // placeholder node labelled "wbs" is used instead.
                    if ((root = wbsBuilder.root) == null) {
                        NodeIds.reserve("wbs_root");
                        root = new WbsNode("wbs_root", "wbs");
                    }
                    // Insertion-ordered, so option keys come out in the fixed order of the checks
                    // below; an empty map adds no key at all rather than an empty string.
                    final Map options = new LinkedHashMap();
                    if (!sides.isEmpty()) {
                        final Set entrySet = sides.entrySet();
                        // Each EntryFormatter id gives its own entry format; with two side entries
                        // the value is the two formatted entries with "||" between them.
                        options.put("plantuml.wbs.side", CollectionKt.joinToString((Iterable) entrySet, "||", null, null, new EntryFormatter(5), 30));
                    }
                    if (!boxless.isEmpty()) {
                        options.put("plantuml.wbs.boxless", CollectionKt.joinToString((Iterable) boxless, "||", null, null, ItemFormatters.PLAIN, 30));
                    }
                    if (!inlineColors.isEmpty()) {
                        final Set entrySet2 = inlineColors.entrySet();
                        options.put("plantuml.wbs.inlineColor", CollectionKt.joinToString((Iterable) entrySet2, "||", null, null, new EntryFormatter(14), 30));
                    }
                    if (!stereotypes.isEmpty()) {
                        final Set entrySet3 = stereotypes.entrySet();
                        options.put("plantuml.wbs.stereotype", CollectionKt.joinToString((Iterable) entrySet3, "||", null, null, new EntryFormatter(15), 30));
                    }
                    if (!leadingVisuals.isEmpty()) {
                        final Set entrySet4 = leadingVisuals.entrySet();
                        options.put("plantuml.wbs.leadingVisual", CollectionKt.joinToString((Iterable) entrySet4, "||", null, null, new EntryFormatter(16), 30));
                    }
                    if (!styleColors.isEmpty()) {
                        final Set entrySet5 = styleColors.entrySet();
                        options.put("plantuml.wbs.styleColor", CollectionKt.joinToString((Iterable) entrySet5, "||", null, null, new EntryFormatter(17), 30));
                    }
                    if (!lineColors.isEmpty()) {
                        final Set entrySet6 = lineColors.entrySet();
                        options.put("plantuml.wbs.styleLineColor", CollectionKt.joinToString((Iterable) entrySet6, "||", null, null, new EntryFormatter(18), 30));
                    }
                    if (!fontColors.isEmpty()) {
                        final Set entrySet7 = fontColors.entrySet();
                        options.put("plantuml.wbs.styleFontColor", CollectionKt.joinToString((Iterable) entrySet7, "||", null, null, new EntryFormatter(6), 30));
                    }
                    if (!fontNames.isEmpty()) {
                        final Set entrySet8 = fontNames.entrySet();
                        options.put("plantuml.wbs.styleFontName", CollectionKt.joinToString((Iterable) entrySet8, "||", null, null, new EntryFormatter(7), 30));
                    }
                    if (!fontSizes.isEmpty()) {
                        final Set entrySet9 = fontSizes.entrySet();
                        options.put("plantuml.wbs.styleFontSize", CollectionKt.joinToString((Iterable) entrySet9, "||", null, null, new EntryFormatter(8), 30));
                    }
                    if (!fontStyles.isEmpty()) {
                        final Set entrySet10 = fontStyles.entrySet();
                        options.put("plantuml.wbs.styleFontStyle", CollectionKt.joinToString((Iterable) entrySet10, "||", null, null, new EntryFormatter(9), 30));
                    }
                    if (!lineThicknesses.isEmpty()) {
                        final Set entrySet11 = lineThicknesses.entrySet();
                        options.put("plantuml.wbs.styleLineThickness", CollectionKt.joinToString((Iterable) entrySet11, "||", null, null, new EntryFormatter(10), 30));
                    }
                    if (!roundCorners.isEmpty()) {
                        final Set entrySet12 = roundCorners.entrySet();
                        options.put("plantuml.wbs.styleRoundCorner", CollectionKt.joinToString((Iterable) entrySet12, "||", null, null, new EntryFormatter(11), 30));
                    }
                    if (!shadowings.isEmpty()) {
                        final Set entrySet13 = shadowings.entrySet();
                        options.put("plantuml.wbs.styleShadowing", CollectionKt.joinToString((Iterable) entrySet13, "||", null, null, new EntryFormatter(12), 30));
                    }
                    if (!maximumWidths.isEmpty()) {
                        final Set entrySet14 = maximumWidths.entrySet();
                        options.put("plantuml.wbs.styleMaximumWidth", CollectionKt.joinToString((Iterable) entrySet14, "||", null, null, new EntryFormatter(13), 30));
                    }
                    // The whole options map goes into the style, with no theme.
                    return new PanelSource(WbsBuilder.buildTree(root), null, DiagramType.PLANTUML, new DiagramStyle(null, options, 3));
                }
                case 6: return ((WbsBuilder) this.receiver).diagnostics.snapshot();
                // Builds chart data. X labels come from, in this order: explicit axis labels, then
                // categories, then numbers "1" to n, where n is the length of the longest series.
                case 7: {
                    final ChartBuilder chart = (ChartBuilder) this.receiver;
                    final ArrayList series = chart.series;
                    final ArrayList categories = chart.categories;
                    int index = 0;
                    List labels;
                    if (!((Collection) chart.xAxisLabels).isEmpty()) {
                        labels = chart.xAxisLabels;
                    } else if (!categories.isEmpty()) {
                        labels = CollectionKt.toList(categories);
                    } else {
                        // Without explicit labels, number the points up to the longest series
                        final Iterator iterator = series.iterator();
                        Integer longest;
                        if (!iterator.hasNext()) {
                            longest = null;
                        } else {
                            longest = ((ChartSeries) iterator.next()).values.size();
                            while (iterator.hasNext()) {
                                final Integer next = ((ChartSeries) iterator.next()).values.size();
                                if (longest.compareTo(next) < 0) {
                                    longest = next;
                                }
                            }
                        }
                        final int intValue = (longest != null) ? longest : 0;
                        final List<String> numbered = new ArrayList<String>(intValue);
                        for (int i = 0; i < intValue; ++i) {
                            numbered.add(String.valueOf(i + 1));
                        }
                        labels = numbered;
                    }
                    final ArrayList values = chart.values;
                    // One x position per label, 0.0 to size-1, shared by every series that has no
                    // x values of its own.
                    final int size = labels.size();
                    final List<Double> positions = new ArrayList<Double>(size);
                    for (int j = 0; j < size; ++j) {
                        positions.add(Double.valueOf(j));
                    }
                    List seriesData;
                    // With no explicit series, the chart's flat values become a single series
                    // named "series0", placed at the first values.size() positions.
                    if (series.isEmpty()) {
                        seriesData = CollectionUtils.listOf(new SeriesData("series0", chart.seriesKind, CollectionKt.take(positions, values.size()), CollectionKt.toList(values)));
                    } else {
                        final ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(series, 10));
                        final int count = series.size();
                        int position = 0;
                        while (position < count) {
                            final Object element = series.get(position);
                            position++;
                            final int nextIndex = index + 1;
                            // index only grows, so it is negative only after passing
                            // Integer.MAX_VALUE; that overflow is reported instead of producing
                            // wrong names.
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            final ChartSeries chartSeries = (ChartSeries) element;
                            String name = chartSeries.name;
                            final ArrayList seriesValues = chartSeries.values;
                            // An unnamed series gets a name built from "series" and its zero-based
                            // index.
                            if (name == null) {
                                name = TextConcat.concat(index, "series");
                            }
                            final List xValues = chartSeries.xValues;
                            final SeriesKind kind = chartSeries.kind;
                            SeriesData data;
                            // Explicit x values win; otherwise a series with 3 values, for
                            // example, takes positions 0.0, 1.0 and 2.0.
                            if (xValues != null) {
                                data = new SeriesData(name, kind, xValues, seriesValues);
                            } else {
                                data = new SeriesData(name, kind, CollectionKt.take(positions, seriesValues.size()), seriesValues);
                            }
                            mapped.add(data);
                            index = nextIndex;
                        }
                        seriesData = mapped;
                    }
                    // Collects every y value across all series so that a missing y bound can be
                    // derived from the data.
                    final ArrayList allValues = new ArrayList();
                    for (SeriesData data : (Iterable<SeriesData>) seriesData) {
                        CollectionKt.addAll(allValues, (Iterable) data.yValues);
                    }
                    final TextLabel xTitle = (chart.xAxisTitle == null) ? null : new TextLabel(chart.xAxisTitle);
                    // The x axis is categorical unless xMin or xMax is set, in which case it is
                    // linear with those bounds.
                    final Axis axis = new Axis(xTitle, (chart.xMin == null && chart.xMax == null) ? Scale.Category : Scale.Linear, chart.xMin, chart.xMax, labels);
                    TextLabel yTitle;
                    if (chart.yAxisTitle == null) {
                        yTitle = null;
                    }
                    else {
                        yTitle = new TextLabel(chart.yAxisTitle);
                    }
                    // An explicit bound wins; otherwise the minimum or maximum of all y values is
                    // used, which stays null if no series has values.
                    final Double yMin = (chart.yMin == null) ? CollectionKt.minOrNull(allValues) : chart.yMin;
                    final Double yMax = (chart.yMax == null) ? CollectionKt.maxOrNull(allValues) : chart.yMax;
                    final Axis axis2 = new Axis(yTitle, yMin, yMax);
                    DiagramType diagramType = DiagramType.PLANTUML;
                    LinkedHashMap chartOptions = chart.options;
                    // The chart's options map is converted to a plain map for the style.
                    return new MediaData(axis, axis2, seriesData, chart.title, diagramType, new DiagramStyle(null, MapUtil.toMap(chartOptions), 3));
                }
                case 8: return ((ChartBuilder) this.receiver).diagnostics.snapshot();
                case 9: {
                    final ContentViewModel contentViewModel = (ContentViewModel) this.receiver;
                    // Starts the task in the view model's scope and returns at once, without
                    // waiting for it to finish.
                    CoroutineUtils.launch(ViewModels.scopeOf(contentViewModel), null, new SuspendTask(contentViewModel, null, 18), 3);
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    // Shuts the connection down by cancelling its scope, then closing the
                    // transport and, if one is set, the channel; each required field that is still
                    // null throws an uninitialized-property error named after that field.
                    final ConnectionClient connectionClient = (ConnectionClient) this.receiver;
                    final TaskScope coroutineScope = connectionClient.coroutineScope;
                    if (coroutineScope == null) {
                        CoroutineUtils.throwUninitialized("coroutineScope");
                        throw null;
                    }
                    AppUtils2.cancelScope((CoroutineHandle) coroutineScope, null);
                    if (connectionClient.internalTracker == null) {
                        CoroutineUtils.throwUninitialized("internalTracker");
                        throw null;
                    }
                    final ConnectionManager connectionManager = connectionClient.connectionManager;
                    if (connectionManager != null) {
                        ((TransportClient) connectionManager.transport).close();
                        final Closeable channel = (StreamChannel) connectionManager.channel;
                        if (channel != null) {
                            channel.close();
                        }
                        return UnitValue.INSTANCE;
                    }
                    CoroutineUtils.throwUninitialized("connectionManager");
                    throw null;
                }
                case 11: {
                    // Resets status to idle before reloading, so the reload starts from a cleared
                    // state.
                    final StateViewModel viewModel = (ScheduleTaskViewModel) this.receiver;
                    final ValueHolder status = viewModel.status;
                    status.update(null, IdleStatus.INSTANCE);
                    viewModel.reload();
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    final ValueHolder isOpen = ((ScheduleTaskViewModel) this.receiver).isOpen;
                    isOpen.update(null, true);
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    // Submits a scheduled task only after validation: blank input text shows the
                    // first error toast, and a missing time shows the second; only one toast
                    // appears per call.
                    final ScheduleTaskViewModel viewModel = (ScheduleTaskViewModel) this.receiver;
                    final TimePickerState timePicker = viewModel.timePicker;
                    final InputState input = viewModel.input;
                    if (StringUtils.isBlank(input.current().text)) {
                        final ToastBuilder toastBuilder = new ToastBuilder();
                        toastBuilder.message = "请输入任务内容";
                        toastBuilder.style = new DigitCountConstraint(R.layout.toast_error, 1);
                        AppUtils2.show(toastBuilder);
                    }
                    else if (timePicker.selectedTime.getValue() == null) {
                        final ToastBuilder toastBuilder2 = new ToastBuilder();
                        toastBuilder2.message = "请选择执行时间";
                        toastBuilder2.style = new DigitCountConstraint(R.layout.toast_error, 1);
                        AppUtils2.show(toastBuilder2);
                    }
                    else {
                        // A null uid or target agent is sent as an empty string; the user id is
                        // read from the account store as it is.
                        final String userId = (String) viewModel.accountStore.userId.flow.getValue();
                        final Contact contact = viewModel.agentStore.selected;
                        final String uid = contact.uid;
                        String uidValue;
                        if ((uidValue = uid) == null) {
                            uidValue = "";
                        }
                        final String targetAgent = contact.targetAgent;
                        String agentValue;
                        if ((agentValue = targetAgent) == null) {
                            agentValue = "";
                        }
                        final String message = input.current().text.toString();
                        final String schedule = String.valueOf(timePicker.selectedTime.getValue());
                        // The repeat switch is sent as "1" when on and "0" when off.
                        final String repeat = ((Boolean) viewModel.repeatEnabled.getValue()) ? "1" : "0";
                        final Map params = MapUtil.mapOf(new KeyValue("user_id", userId), new KeyValue("uid", uidValue), new KeyValue("target_agent", agentValue), new KeyValue("message", message), new KeyValue("schedule", schedule), new KeyValue("repeat", repeat));
                        final ViewModelScope scope = ViewModels.scopeOf(viewModel);
                        final TaskRepository repository = viewModel.repository;
                        final RequestLambda request = new RequestLambda(repository, params, null, 2);
                        final LambdaFlow flow = new LambdaFlow(2, request);
                        final CoroutineDispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        // The request flow runs on the IO dispatcher, and the view model receives
                        // the result through the bound callback.
                        RequestRunner.run(scope, WindowInsetsBase.wrap(CharUtils.flowOn(flow, IoDispatcher.INSTANCE)), true, true, null, new BoundCallback(21, viewModel), new StaticCallback(28), 144);
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    // Cases 14 to 17 show or hide the dialog's primary and secondary flags.
                    final ValueHolder primary = ((DialogState) this.receiver).primaryVisible;
                    primary.update(null, true);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    final ValueHolder primary = ((DialogState) this.receiver).primaryVisible;
                    primary.update(null, Boolean.valueOf(false));
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    final ValueHolder secondary = ((DialogState) this.receiver).secondaryVisible;
                    secondary.update(null, true);
                    return UnitValue.INSTANCE;
                }
                case 17: {
                    final ValueHolder secondary = ((DialogState) this.receiver).secondaryVisible;
                    secondary.update(null, Boolean.valueOf(false));
                    return UnitValue.INSTANCE;
                }
                case 18:
                    // Cases 18 and 19 open web pages titled user agreement and privacy policy.
                    Navigator.open(new ErrorEvent("https://www.vendor.example/index/index/userxy", "用户协议"));
                    return UnitValue.INSTANCE;
                case 19:
                    Navigator.open(new ErrorEvent("https://www.vendor.example/index/index/userys", "隐私政策"));
                    return UnitValue.INSTANCE;
                case 20: {
                    final PhoneLoginViewModel phoneLoginViewModel = (PhoneLoginViewModel) this.receiver;
                    // Accepting in the agreement dialog closes it and ticks the checkbox, then
                    // resumes the action that was pending before the dialog opened.
                    phoneLoginViewModel.agreementDialogState.update(null, false);
                    phoneLoginViewModel.agreementCheckedState.update(null, true);
                    // Ordinal 0 logs in, 1 sends a code, and 2 reports that the method is not
                    // supported; any other ordinal fails the assertion.
                    switch (((LoginMethod) phoneLoginViewModel.pendingActionState.getValue()).ordinal()) {
                        default: {
                            Assertions.failNoBranch();
                            return null;
                        }
                        case 0:
                            phoneLoginViewModel.login();
                            break;
                        case 1:
                            phoneLoginViewModel.sendCode();
                            break;
                        case 2:
                            phoneLoginViewModel.showNotSupported();
                            break;
                    }
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    ((PhoneLoginViewModel) this.receiver).login();
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    ((PhoneLoginViewModel) this.receiver).sendCode();
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    ((PhoneLoginViewModel) this.receiver).showNotSupported();
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    final ValueHolder loadingState;
                    (loadingState = ((PhoneLoginViewModel) this.receiver).agreementCheckedState).update(null, !(boolean) loadingState.getValue());
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    final ValueHolder agreedState;
                    (agreedState = ((PhoneLoginViewModel) this.receiver).agreementDialogState).update(null, false);
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    final PrivacyManager privacyManager = (PrivacyManager) this.receiver;
                    // When agreement is not yet stored, only the privacyAgreed state is set;
                    // otherwise SDKs are initialized and a consent-granted event is dispatched if
                    // a dispatcher exists.
                    if (!(boolean) privacyManager.privacyAgreedStored.getValue()) {
                        privacyManager.privacyAgreed.update(null, true);
                    } else {
                        privacyManager.initializeSdks(true);
                        final ConsentChannel channel = ConsentChannel.INSTANCE;
                        final ConsentGranted granted = ConsentGranted.INSTANCE;
                        final EventEnvelope envelope = new EventEnvelope(granted);
                        final EventDispatcher sharedState;
                        if ((sharedState = ConsentEvents.sharedState) != null) {
                            sharedState.dispatch(channel, envelope);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    final UpdatePromptViewModel prompt = (UpdatePromptViewModel) this.receiver;
                    // Swaps the update prompt for the confirmation prompt.
                    prompt.confirmVisible.update(null, true);
                    prompt.updateVisible.update(null, false);
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    ((UpdatePromptViewModel) this.receiver).confirmVisible.update(null, false);
                    return UnitValue.INSTANCE;
                }
                default: {
                    final UpdatePromptViewModel prompt = (UpdatePromptViewModel) this.receiver;
                    // An empty download URL skips the launch but still hides the prompt.
                    final String url = ((UpdateInfo) prompt.updateInfo.getValue()).downloadUrl;
                    if (url.length() > 0) {
                        // A URL that fails to parse or launch is only logged, so the prompt is
                        // still hidden below.
                        try {
                            final Uri parse = Uri.parse(url);
                            final Intent intent = new Intent("android.intent.action.VIEW", parse);
                            intent.addFlags(268435456);
                            prompt.context.startActivity(intent);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    prompt.updateVisible.update(null, false);
                    return UnitValue.INSTANCE;
                }
            }
        }
        catch (Throwable t2) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(t2);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass the compiler; the method never
     * returns, and its return type only allows callers to write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
