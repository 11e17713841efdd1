/*
 * Turns a snapshot of navigation state into Android Auto screen models and a change-detection key.
 * createNavigationTemplate builds the screen in three steps: the action strip, map controls when
 * map options and a route exist, and a panel chosen by the guidance state. While guiding, that
 * panel uses createStep for the current decision and sometimes the next one, and
 * buildTravelEstimate for the arrival panel, which in turn uses formatDistance. buildStateKey
 * reduces the same inputs, including an estimate built without a car context, to one
 * pipe-separated string. Every member is static, the only shared state is the constants, and the
 * checks written here log through Logger and return null.
 */
package app.navigation2;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Alert;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.model.OnCheckedChangeDelegateImpl;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Toggle;
import androidx.car.app.model.d1_2;
import androidx.car.app.navigation.model.Lane;
import androidx.car.app.navigation.model.Maneuver;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PanModeDelegateImpl;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.core.graphics.drawable.IconCompat;

import com.zalvaren.app.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import app.codec2.ManeuverGeometry;

import app.constraints.ColorCheck;
import app.errors.ErrorReporter;
import app.i18n.Localizer;
import app.logging.Logger;

import app.pan.PanModeHandler;

import carmap.MapControlOptions;
import constraints.ActionConstraints;
import constraints.IconConstraints;
import constraints.TextConstraints;
import fuel.FuelInfo;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import route.RouteSummary;
import sunset.SunsetInfo;

import app.navigation.NavigationStatus;
import app.translate.Route;

/**
 * Pure builder: transforms current navigation state into an Android Auto
 * {@link NavigationTemplate}.
 *
 * <p>This class has no mutable state.
 */
public abstract class NavTemplateFactory
{
    /**
     * Arrival times in every travel estimate are converted into this fixed zone, not the device
     * zone.
     */
    public static final ZoneId localZone = ZoneId.of("Africa/Windhoek");

    /**
     * Custom accent color.
     */
    public static final CarColor routeColor = CarColor.createCustom(
            0xFF1F5F7A,       // normal
            0xFF7FB6C0);      // dark

    /**
     * Matches a sentence end: ". " not preceded by a digit and followed by an uppercase letter.
     */
    public static final Regex sentencePattern = new Regex("(?<![0-9])\\. (?=\\p{Lu})");

    /**
     * Build full navigation template for the current phase: a start hint,
     * a loading panel, the current maneuver with travel estimate, or a status message.
     */
    public static NavigationTemplate createNavigationTemplate(
            androidx.car.app.CarContext carContext,
            NavigationState navigationState,
            MapControlOptions mapState,
            MessageChannel msgChannel,
            long nowMillis
    )
    {
        // Each value the template needs is read once from the state snapshot; the route may be
        // null, and then only the message panels can be shown.
        Route route = navigationState.route;

        String destination = navigationState.destinationId;

        NavigationStatus navigationStatus = navigationState.status;

        String language = navigationState.language;

        // Localizer.pick below is always given German, English and Spanish text in that order; the
        // Localizer chooses among them by this language.
        Localizer localize = new Localizer(language);

        // Navigation action strip
        NavigationTemplate.Builder navigationTemplateBuilder = new NavigationTemplate.Builder();
        // One icon constraint is applied to every action and message icon built in this method.
        IconConstraints iconCheck = IconConstraints.DEFAULT;
        {
            ActionStrip actionStrip;
            Action action;
            Action.Builder actionBuilder;

            ActionStrip.Builder stripBuilder = new ActionStrip.Builder();

            // An active trip gets mute, an optional fuel-stations action and stop, in that order;
            // otherwise the strip holds a single help action.
            if (navigationState.isActive()) {
                actionBuilder = new Action.Builder();
                {
                    // The "off" drawable is chosen while muted.
                    CarIcon volumeIcon = createCarIcon(carContext,
                            navigationState.muted
                                    ? R.drawable.wedding_car_action_volume_off
                                    : R.drawable.wedding_car_action_volume_on,
                            null);
                    iconCheck.validate(volumeIcon);
                    actionBuilder.b = volumeIcon;
                    // The click only notifies the channel. The icon changes only when a new
                    // template is built from a state whose muted flag has flipped.
                    actionBuilder.c = OnClickDelegateImpl.create(() -> {
                        msgChannel.onAutoMuteToggleUserInteracted();
                    });
                    action = actionBuilder.a();
                    stripBuilder.a(action);

                    // Both the route summary and its fuel field may be null, and either one hides
                    // the fuel action.
                    RouteSummary routeSummary = navigationState.routeSummary;
                    if (routeSummary != null) {
                        FuelInfo fuelStations = (FuelInfo) routeSummary.fuel;
                        // The fuel-station action appears only when the route summary has a
                        // fuel-station state whose payload is a non-empty collection.
                        if (fuelStations != null && !((Collection) fuelStations.stops).isEmpty()) {
                            actionBuilder = new Action.Builder();
                            // This action has a label as well as an icon, while the mute action
                            // has an icon only.
                            actionBuilder.a_2 = CarText.create(localize.pick("Tankstellen", "Fuel stations", "Gasolineras"));
                            CarIcon fuelIcon = createCarIcon(carContext, R.drawable.wedding_car_fuel, null);
                            iconCheck.validate(fuelIcon);
                            actionBuilder.b = fuelIcon;
                            actionBuilder.c = OnClickDelegateImpl.create(() -> {
                                msgChannel.onStopSelectionRequested();
                            });
                            action = actionBuilder.a();
                            stripBuilder.a(action);
                        }
                    }
                }
                // The stop action is added after the optional fuel action, so it is the second or
                // third entry depending on fuel data.
                actionBuilder = new Action.Builder();
                actionBuilder.a_2 = CarText.create(localize.pick("Beenden", "Stop", "Finalizar"));
                actionBuilder.c = OnClickDelegateImpl.create(() -> {
                    msgChannel.onTripEndRequested();
                });
                action = actionBuilder.a();
                stripBuilder.a(action);
                actionStrip = stripBuilder.b();
            }
            else {
                actionBuilder = new Action.Builder();
                {
                    actionBuilder.a_2 = CarText.create(localize.pick("Hilfe", "Help", "Ayuda"));
                    actionBuilder.c = OnClickDelegateImpl.create(() -> {
                        msgChannel.onHelpRequested();
                    });
                    action = actionBuilder.a();
                    stripBuilder.a(action);
                }
                actionStrip = stripBuilder.b();
            }
            // The finished strip is checked against the navigation strip's action rules before the
            // builder takes it.
            ActionConstraints.NAVIGATION.validate(actionStrip.getActions());
            navigationTemplateBuilder.c = actionStrip;
        }

        // Map action strip
        if (mapState != null)
        {
            // The extra action of the map options is used as the pan handler for both the pan
            // toggle and the pan delegate below.
            PanModeHandler carToast = (PanModeHandler) mapState.extraAction;
            if (route != null) {
                // The level stays at 1 if the host throws, and that keeps the map strip, the pan
                // toggle and the pan delegate off.
                int apiLevel = 1;
                try {
                    apiLevel = carContext.getCarAppApiLevel();
                } catch (Throwable e) {
                    // Keep the lowest API level when the host does not report one
                }
                // Map controls need level 2 or higher and a loaded route; without them the
                // template has no map strip at all.
                if (apiLevel >= 2) {
                    ActionStrip.Builder mapActionStripBuilder = new ActionStrip.Builder();
                    {
                        // The built-in pan action goes first, ahead of zoom in, zoom out and
                        // overview or recenter.
                        mapActionStripBuilder.a(Action.PAN);

                        // Zoom in
                        Action.Builder actionBuilder = new Action.Builder();
                        CarIcon zoomInIcon = createCarIcon(carContext, R.drawable.wedding_car_action_zoom_in, null);
                        iconCheck.validate(zoomInIcon);
                        actionBuilder.b = zoomInIcon;
                        // Each map button calls the matching function held in the map options when
                        // it is clicked; the factory keeps no zoom state itself.
                        actionBuilder.c = OnClickDelegateImpl.create(() -> mapState.zoomIn.invoke());
                        mapActionStripBuilder
                                .a(actionBuilder.a());

                        // Zoom out
                        actionBuilder = new Action.Builder();
                        CarIcon zoomOutIcon = createCarIcon(carContext, R.drawable.wedding_car_action_zoom_out, null);
                        iconCheck.validate(zoomOutIcon);
                        actionBuilder.b = zoomOutIcon;
                        actionBuilder.c = OnClickDelegateImpl.create(() -> mapState.zoomOut.invoke());
                        mapActionStripBuilder
                                .a(actionBuilder.a());

                        // Overview / Recenter
                        actionBuilder = new Action.Builder();
                        // showNorthReset picks only the icon, recenter or overview; the same
                        // toggleOverview callback runs in both cases.
                        CarIcon overviewIcon = createCarIcon(
                                carContext,
                                mapState.showNorthReset
                                        ? R.drawable.wedding_car_action_recenter
                                        : R.drawable.wedding_car_action_overview,
                                null
                        );
                        iconCheck.validate(overviewIcon);
                        actionBuilder.b = overviewIcon;
                        actionBuilder.c = OnClickDelegateImpl.create(() -> mapState.toggleOverview.invoke());
                        mapActionStripBuilder
                                .a(actionBuilder.a());

                        ActionStrip mapActionStrip = mapActionStripBuilder.b();
                        // The map strip is checked against a separate, map-specific action rule
                        // set.
                        ActionConstraints.MAP.validate(mapActionStrip.getActions());
                        navigationTemplateBuilder.d = mapActionStrip;
                    }

                    // Pan mode toggle
                    d1_2 panToggleBuilder = new d1_2();
                    // Each change of the toggle's checked state goes to the pan handler with the
                    // new boolean.
                    panToggleBuilder.a = OnCheckedChangeDelegateImpl.create(
                            isChecked -> carToast.onPanModeChanged(isChecked));
                    navigationTemplateBuilder.e = new Toggle(panToggleBuilder);

                    // Tell Android Auto that we manage panning
                    navigationTemplateBuilder.f = PanModeDelegateImpl.create(carToast);
                }
            }
        }

        // Instruction panel: phase-specific content
        {
            MessageInfo msgInfo;

            // The switch uses the enum's ordinal, so reordering the GuidanceState constants
            // changes which panel each state gets.
            switch (navigationState.state.ordinal())
            {
                // The first state shows a fixed prompt, the menu path as a second line and a route
                // icon in the accent colour.
                case 0:
                {
                    // Not started yet: ask to start the drive on the phone
                    String text = localize.pick(
                            "Fahrt auf dem Handy starten",
                            "Start the drive on your phone",
                            "Inicien la ruta en el teléfono"
                    );

                    MessageInfo.Builder msgBuilder = new MessageInfo.Builder(text);
                    {
                        msgBuilder.a(localize.pick(
                                "Reise → Losfahren",
                                "Trip → Start driving",
                                "Viaje → Iniciar ruta"));
                        CarIcon routeIcon = createCarIcon(
                                carContext,
                                R.drawable.wedding_car_message_route,
                                routeColor
                        );
                        iconCheck.validate(routeIcon);
                        msgBuilder.c = routeIcon;
                    }
                    msgInfo = new MessageInfo(msgBuilder);
                    navigationTemplateBuilder.a = msgInfo;
                    break;
                }
                // While loading, a routing panel with only its loading flag is set, with no step
                // or distance.
                case 1:
                {
                    // Route is loading
                    androidx.car.app.navigation.model.n_2 loadingBuilder = new androidx.car.app.navigation.model.n_2();
                    loadingBuilder.d = true;
                    navigationTemplateBuilder.a = loadingBuilder.a();
                    break;
                }
                // Guiding shows a routing panel with the current step, the distance to it and
                // sometimes a preview of the next step; when any of that is missing it shows the
                // localized status message.
                case 2:
                {
                    // Guiding: current maneuver and travel estimate
                    RoutingInfo routingInfo = null;
                    // A null route, null guidance or out-of-range step index all leave routingInfo
                    // null, and the status message is shown instead.
                    if (route != null) {
                        ArrayList decisions = (ArrayList) route.decisions;
                        StopState guidance = navigationState.guidance;
                        if (guidance != null) {
                            int decisionIndex = guidance.stepIndex;
                            int decisionCount = decisions.size();
                            if (decisionIndex >= 0 && decisionIndex < decisionCount) {
                                // The guidance step detail is passed as the street text;
                                // createStep uses it as the instruction only for Spanish.
                                Step currentStep = createStep(carContext, route, decisionIndex, localize, guidance.stepDetail);
                                androidx.car.app.navigation.model.n_2 tripBuilder = new androidx.car.app.navigation.model.n_2();
                                // The distance to the current decision is rounded by
                                // formatDistance, for example 437 m shows as 440 m.
                                Distance distanceCurrentDecision = formatDistance(guidance.distance);
                                tripBuilder.a = currentStep;
                                tripBuilder.b = distanceCurrentDecision;

                                // The following maneuver is shown as well when the current one is at most 400 m long
                                // and the following one is not a departure; a roundabout and its exit count as one
                                Number index = null;
                                // getOrNull is used because the lookahead indices may pass the end
                                // of the list; missing entries just mean there is no preview.
                                DecisionType currentDecision = (DecisionType) CollectionsKt.getOrNull(decisions, decisionIndex);
                                if (currentDecision != null) {
                                    double currentDecisionLength = currentDecision.length;

                                    int index2 = decisionIndex + 1;
                                    // This reads the current decision again to test whether it is
                                    // a roundabout entry, type 26, followed directly by its exit,
                                    // type 27.
                                    DecisionType decisionIndexPrevious = (DecisionType) CollectionsKt.getOrNull(decisions, decisionIndex);
                                    if (decisionIndexPrevious != null && decisionIndexPrevious.type == 26) {
                                        DecisionType decisionIndex2 = (DecisionType) CollectionsKt.getOrNull(decisions, index2);
                                        if (decisionIndex2 != null && decisionIndex2.type == 27) {
                                            // The exit's length is added to the entry's, so the
                                            // pair counts as one maneuver; for example, 150 m plus
                                            // 100 m gives 250 m, and the preview index moves two
                                            // ahead.
                                            currentDecisionLength += ((DecisionType) decisions.get(index2)).length;
                                            index2 = decisionIndex + 2;
                                        }
                                    }

                                    // Without a decision at the preview index, for example at the
                                    // last decision, index stays null and no next step is set.
                                    DecisionType followingDecision = (DecisionType) CollectionsKt.getOrNull(decisions, index2);
                                    if (followingDecision != null) {
                                        int followingType = followingDecision.type;
                                        // Types 1 to 3 map to departure steps in createStep, so
                                        // they are never previewed. With a current length of 380 m
                                        // and a following type of 10, the preview is shown; with
                                        // 420 m it is not.
                                        if ((1 > followingType || followingType >= 4) && currentDecisionLength <= 400.0) {
                                            index = index2;
                                        }
                                    }
                                }

                                // The preview step gets a null street, so for Spanish it has no
                                // instruction sentence and uses only the maneuver phrases.
                                if (index != null) {
                                    tripBuilder.c = createStep(carContext, route, index.intValue(), localize, null);
                                }

                                routingInfo = tripBuilder.a();
                            }
                        }
                    }

                    // The status text is localized with the raw language code, not through
                    // Localizer.
                    if (routingInfo == null) {
                        msgInfo = new MessageInfo(
                                new MessageInfo.Builder(
                                        navigationStatus.localize(language)
                                )
                        );
                        navigationTemplateBuilder.a = msgInfo;
                    }
                    else {
                        // The estimate is added only when guiding produced a routing panel, so a
                        // status message never has an arrival panel.
                        navigationTemplateBuilder.a = routingInfo;

                        // Set travel estimates (ETA panel)
                        TravelEstimate estimates = buildTravelEstimate(navigationState, nowMillis, carContext);
                        if (estimates != null) {
                            // A negative remaining time other than the unknown marker makes the
                            // whole template null, not just the estimate.
                            if (estimates.getRemainingTimeSeconds() < 0 && estimates.getRemainingTimeSeconds() != TravelEstimate.REMAINING_TIME_UNKNOWN) {
                                Logger.argumentFailure("The destination travel estimate's remaining time must be greater or equal to zero");
                                return null;
                            }
                            navigationTemplateBuilder.b = estimates;
                        }
                    }

                    break;
                }
                // Arrival-type status: the destination appears as a second line only when it is
                // not blank, with a flag icon in the accent colour.
                case 3:
                {
                    // Status message with destination and flag
                    String text = navigationStatus.localize(language);

                    MessageInfo.Builder msgBuilder = new MessageInfo.Builder(text);
                    {
                        if (!StringsKt.isBlank(destination)) {
                            msgBuilder.a(destination);
                        }
                        CarIcon flagIcon = createCarIcon(
                                carContext,
                                R.drawable.wedding_car_message_flag,
                                routeColor
                        );
                        iconCheck.validate(flagIcon);
                        msgBuilder.c = flagIcon;
                    }
                    msgInfo = new MessageInfo(msgBuilder);
                    navigationTemplateBuilder.a = msgInfo;
                    break;
                }
                // Unlike the previous state, this message has no icon.
                case 4:
                {
                    // Status message; unresolved stops are decided on the phone
                    String text = navigationStatus.localize(language);

                    MessageInfo.Builder msgBuilder = new MessageInfo.Builder(text);
                    {
                        // With unresolved stops, the destination line is replaced by a hint to
                        // decide on the phone once stopped.
                        if (navigationState.hasUnresolvedStops) {
                            destination = localize.pick("Auf dem Handy entscheiden, sobald ihr steht",
                                    "Decide on the phone once you have stopped",
                                    "Decidan en el teléfono cuando estén detenidos"
                            );
                        }
                        if (!StringsKt.isBlank(destination)) {
                            msgBuilder.a(destination);
                        }
                    }

                    msgInfo = new MessageInfo(msgBuilder);
                    navigationTemplateBuilder.a = msgInfo;
                    break;
                }
                default:
                {
                    // Any ordinal outside 0 to 4 is reported and ends the build with null.
                    ErrorReporter.unreachable();
                    return null;
                }
            }
        }

        // The template is built only if an action strip was set; otherwise the method logs and
        // returns null.
        if (navigationTemplateBuilder.c == null) {
            Logger.stateFailure("Action strip for this template must be set");
            return null;
        }

        return new NavigationTemplate(navigationTemplateBuilder);
    }

    /**
     * Joins up to two street names (or the street references when there are no names).
     */
    public static String joinStreetNames(DecisionType decision) {
        // The street names are used when there are any; otherwise the street references are used.
        // At most the first two are kept, joined by " · ". For example, no names with references
        // A1, E45 and B3 gives "A1 · E45".
        Object names = decision.streetNames;
        return CollectionsKt.joinToString(
                CollectionsKt.take(
                        (List) (((Collection) names).isEmpty()
                                ? decision.streetRefs
                                : names),
                        2),
                " · ", "", "", -1, "...", null);
    }

    /**
     * Builds one host Step for route.decisions[index]: maneuver type and icon from the decision
     * type, checks on exit number and angle, up to three instruction variants and the road text.
     * The index must be valid, because ArrayList.get throws otherwise. Any failed check is logged
     * and the method returns null.
     */
    public static Step createStep(
            androidx.car.app.CarContext carContext,
            Route route,
            int index,
            Localizer localize,
            String street
    ) {
        ArrayList listOfDecisions = (ArrayList) route.decisions;
        DecisionType decision = (DecisionType) listOfDecisions.get(index);

        DecisionType item = (DecisionType) listOfDecisions.get(index);
        // Each case chooses a host maneuver type, a drawable, an optional roundabout exit number
        // and angle, and the phrase kind passed to Localizer.maneuverText.
        int decisionType = item.type;
        FixResponseHandler fixResponse;
        // Route decision types are mapped to the host's maneuver types, icons and phrases
        switch (decisionType)
        {
            // All three departure-like decision types share one start maneuver and icon.
            case 1:
            case 2:
            case 3:
                fixResponse = new FixResponseHandler(
                        1,
                        R.drawable.wedding_car_depart,
                        null,
                        null,
                        RouteSnapshot.START);
                break;

            case 4:
                fixResponse = new FixResponseHandler(
                        39,
                        R.drawable.wedding_car_destination,
                        null,
                        null,
                        RouteSnapshot.DESTINATION);
                break;

            case 5:
                fixResponse = new FixResponseHandler(
                        42,
                        R.drawable.wedding_car_destination_right,
                        null,
                        null,
                        RouteSnapshot.DESTINATION);
                break;

            case 6:
                fixResponse = new FixResponseHandler(
                        41,
                        R.drawable.wedding_car_destination_left,
                        null,
                        null,
                        RouteSnapshot.DESTINATION);
                break;

            case 7:
                fixResponse = new FixResponseHandler(
                        2,
                        R.drawable.wedding_car_straight,
                        null,
                        null,
                        RouteSnapshot.STRAIGHT);
                break;

            // These three decision types, and the default branch, share the same host type and
            // straight icon as a plain continue step.
            case 8:
            case 17:
            case 22:
                fixResponse = new FixResponseHandler(
                        36,
                        R.drawable.wedding_car_straight,
                        null,
                        null,
                        RouteSnapshot.STRAIGHT);
                break;

            case 9:
                fixResponse = new FixResponseHandler(
                        6,
                        R.drawable.wedding_car_turn_slight_right,
                        null,
                        null,
                        RouteSnapshot.SLIGHT_RIGHT);
                break;

            case 10:
                fixResponse = new FixResponseHandler(
                        8,
                        R.drawable.wedding_car_turn_right,
                        null,
                        null,
                        RouteSnapshot.RIGHT);
                break;

            case 11:
                fixResponse = new FixResponseHandler(
                        10,
                        R.drawable.wedding_car_turn_sharp_right,
                        null,
                        null,
                        RouteSnapshot.SHARP_RIGHT);
                break;

            case 12:
                fixResponse = new FixResponseHandler(
                        12,
                        R.drawable.wedding_car_uturn_right,
                        null,
                        null,
                        RouteSnapshot.UTURN);
                break;

            case 13:
                fixResponse = new FixResponseHandler(
                        11,
                        R.drawable.wedding_car_uturn_left,
                        null,
                        null,
                        RouteSnapshot.UTURN);
                break;

            case 14:
                fixResponse = new FixResponseHandler(
                        9,
                        R.drawable.wedding_car_turn_sharp_left,
                        null,
                        null,
                        RouteSnapshot.SHARP_LEFT);
                break;

            case 15:
                fixResponse = new FixResponseHandler(
                        7,
                        R.drawable.wedding_car_turn_left,
                        null,
                        null,
                        RouteSnapshot.LEFT);
                break;

            case 16:
                fixResponse = new FixResponseHandler(
                        5,
                        R.drawable.wedding_car_turn_slight_left,
                        null,
                        null,
                        RouteSnapshot.SLIGHT_LEFT);
                break;

            // Ramp and exit decisions split on the turn angle: below 60 degrees they use the
            // slight icon and the other host type. For example, 45 degrees gives the slight ramp,
            // and 60 or more the regular one.
            case 18:
                if (ManeuverGeometry.turnAngle(item) < 60) {
                    fixResponse = new FixResponseHandler(
                            14,
                            R.drawable.wedding_car_ramp_slight_right,
                            null,
                            null,
                            RouteSnapshot.RAMP);
                    break;
                }
                fixResponse = new FixResponseHandler(
                        16,
                        R.drawable.wedding_car_ramp_right,
                        null,
                        null,
                        RouteSnapshot.RAMP);
                break;

            case 19:
                if (ManeuverGeometry.turnAngle(item) < 60) {
                    fixResponse = new FixResponseHandler(
                            13,
                            R.drawable.wedding_car_ramp_slight_left,
                            null,
                            null,
                            RouteSnapshot.RAMP);
                    break;
                }
                fixResponse = new FixResponseHandler(
                        15,
                        R.drawable.wedding_car_ramp_left,
                        null,
                        null,
                        RouteSnapshot.RAMP);
                break;

            case 20:
                if (ManeuverGeometry.turnAngle(item) < 60) {
                    fixResponse = new FixResponseHandler(
                            22,
                            R.drawable.wedding_car_ramp_slight_right,
                            null,
                            null,
                            RouteSnapshot.EXIT);
                    break;
                }
                fixResponse = new FixResponseHandler(
                        24,
                        R.drawable.wedding_car_ramp_right,
                        null,
                        null,
                        RouteSnapshot.EXIT);
                break;

            case 21:
                if (ManeuverGeometry.turnAngle(item) < 60) {
                    fixResponse = new FixResponseHandler(
                            21,
                            R.drawable.wedding_car_ramp_slight_left,
                            null,
                            null,
                            RouteSnapshot.EXIT);
                    break;
                }
                fixResponse = new FixResponseHandler(
                        23,
                        R.drawable.wedding_car_ramp_left,
                        null,
                        null,
                        RouteSnapshot.EXIT);
                break;

            case 23:
                fixResponse = new FixResponseHandler(
                        4,
                        R.drawable.wedding_car_keep_right,
                        null,
                        null,
                        RouteSnapshot.KEEP_RIGHT);
                break;

            case 24:
                fixResponse = new FixResponseHandler(
                        3,
                        R.drawable.wedding_car_keep_left,
                        null,
                        null,
                        RouteSnapshot.KEEP_LEFT);
                break;

            case 25:
                fixResponse = new FixResponseHandler(
                        29,
                        R.drawable.wedding_car_merge,
                        null,
                        null,
                        RouteSnapshot.MERGE);
                break;

            case 37:
                fixResponse = new FixResponseHandler(
                        28,
                        R.drawable.wedding_car_merge_right,
                        null,
                        null,
                        RouteSnapshot.MERGE);
                break;

            case 38:
                fixResponse = new FixResponseHandler(
                        27,
                        R.drawable.wedding_car_merge_left,
                        null,
                        null,
                        RouteSnapshot.MERGE);
                break;

            case 26:
            {
                // An exit count of zero or less is treated as unknown.
                int exitCount = ((DecisionType) listOfDecisions.get(index)).exitCount;
                Integer count = exitCount;
                if (exitCount <= 0)
                    count = null;

                // The exit angle from the route geometry may be null; it is passed on only when
                // the exit count is also known.
                Integer degree = ManeuverGeometry.roundaboutExitAngle(route, index);
                // Count and angle both known: the angle sets the icon and both values go into the
                // maneuver.
                if (count != null && degree != null) {
                    fixResponse = new FixResponseHandler(
                            33,
                            ManeuverGeometry.roundaboutIcon(degree.intValue(), false),
                            count,
                            degree,
                            RouteSnapshot.ROUNDABOUT);
                }
                else if (count != null) {
                    // Assume each exit is a 90°
                    fixResponse = new FixResponseHandler(
                            32,
                            ManeuverGeometry.roundaboutIcon(RangesKt.coerceIn(count.intValue() * 90, 45, 360), false),
                            count,
                            null,
                            RouteSnapshot.ROUNDABOUT
                    );
                }
                else {
                    // No usable count: a type without an exit number is used. The icon uses the
                    // angle if there is one, else 180 degrees.
                    fixResponse = new FixResponseHandler(
                            43,
                            ManeuverGeometry.roundaboutIcon(degree != null ? degree.intValue() : 180, false),
                            null,
                            null,
                            RouteSnapshot.ROUNDABOUT
                    );
                }
                break;
            }

            // A roundabout exit borrows the exit angle of the entry directly before it; if that
            // entry is not type 26, the icon falls back to 180 degrees.
            case 27:
            {
                Integer degree = null;
                int previousIndex = index - 1;
                if (previousIndex >= 0 && ((DecisionType) listOfDecisions.get(previousIndex)).type == 26) {
                    degree = ManeuverGeometry.roundaboutExitAngle(route, previousIndex);
                }
                fixResponse = new FixResponseHandler(
                        44,
                        ManeuverGeometry.roundaboutIcon(degree != null ? degree.intValue() : 180, true),
                        null,
                        null,
                        RouteSnapshot.ROUNDABOUT_EXIT);
                break;
            }

            case 28:
            case 29:
                fixResponse = new FixResponseHandler(
                        37,
                        R.drawable.wedding_car_ferry,
                        null,
                        null,
                        RouteSnapshot.FERRY);
                break;

            // Any decision type not listed above is shown as going straight on.
            default: {
                fixResponse = new FixResponseHandler(
                        36,
                        R.drawable.wedding_car_straight,
                        null,
                        null,
                        RouteSnapshot.STRAIGHT);
                break;
            }
        }

        Integer exitNumber = (Integer) fixResponse.exitNumber;
        int maneuverType = fixResponse.maneuverType;

        // An invalid host type stops the build before any icon or text is made.
        if (!Maneuver.isValidType(maneuverType)) {
            Logger.argumentFailure("Maneuver must have a valid type");
            return null;
        }

        // The maneuver icon is never tinted.
        CarIcon maneuverIcon = createCarIcon(carContext, fixResponse.iconRes, null);

        int exitNumberValue;
        boolean hasExitNumber;
        // An exit number is accepted only for a type that supports one and only when it is at
        // least 1. Unset numbers are passed as 0 with the flag false.
        if (exitNumber != null) {
            exitNumberValue = exitNumber.intValue();
            if (!Maneuver.isValidTypeWithExitNumber(maneuverType)) {
                Logger.argumentFailure("Maneuver does not include roundaboutExitNumber");
                return null;
            }
            if (exitNumberValue < 1) {
                Logger.argumentFailure("Maneuver must include a valid exit number");
                return null;
            }
            hasExitNumber = true;
        }
        else {
            exitNumberValue = 0;
            hasExitNumber = false;
        }

        Integer exitAngle = (Integer) fixResponse.exitAngle;
        int exitAngleValue;
        boolean hasExitAngle;
        // The exit angle must be within 1..360 and allowed for the type; an unset angle becomes 0.
        if (exitAngle != null) {
            exitAngleValue = exitAngle.intValue();
            if (!Maneuver.isValidTypeWithExitAngle(maneuverType)) {
                Logger.argumentFailure("Maneuver does not include roundaboutExitAngle");
                return null;
            }
            if (exitAngleValue < 1 || exitAngleValue > 360) {
                Logger.argumentFailure("Maneuver must include a valid exit angle");
                return null;
            }
            hasExitAngle = true;
        }
        else {
            exitAngleValue = 0;
            hasExitAngle = false;
        }

        String decisionModifierName;
        String streetCurrent;
        // The full street text, up to two entries, becomes the road text; only its first entry is
        // joined to the maneuver phrase.
        streetCurrent = joinStreetNames(decision);
        decisionModifierName = localize.maneuverText((RouteSnapshot) fixResponse.kind, exitNumber);

        // Parse direction text
        String decisionInstruction;
        // For Spanish, the instruction sentence is the trimmed street argument, which is null for
        // preview steps; other languages use the decision's own instruction text.
        if (Intrinsics.areEqual(localize.language, "es")) {
            decisionInstruction = street != null
                    ? StringsKt.trim((CharSequence) street).toString()
                    : null;
        } else {
            decisionInstruction = decision.instruction;
        }
        // An empty instruction becomes null, so it is dropped from the variants below.
        if (decisionInstruction != null && !decisionInstruction.isEmpty()) {
            // Keep only the first sentence
            Regex sentenceBoundary = sentencePattern;
            // Only the first sentence boundary matters. "Turn left. Then keep right" is cut to
            // "Turn left", while "Exit 3. north" is not cut, because a digit comes before the
            // period.
            Matcher abbreviV = sentenceBoundary.toPattern().matcher(decisionInstruction);
            Matcher match;
            if (abbreviV.find(0)) {
                match = abbreviV;
            }
            else {
                match = null;
            }
            if (match != null) {
                Matcher result = match;
                // The range start equals the match start, so the text ends just before the period
                // of the first boundary.
                decisionInstruction = decisionInstruction.substring(0, RangesKt.until(result.start(), result.end()).getFirst());
            }
            // Any period left after cutting becomes a space, so "Follow B.27" reads "Follow B 27".
            decisionInstruction = decisionInstruction.replace('.', ' ');
        } else {
            decisionInstruction = null;
        }

        // Maneuver phrase followed by the first street name
        String maneuverWithStreet;
        // With no street, this variant equals the bare phrase, and distinct below removes the
        // copy.
        if (streetCurrent.length() == 0) {
            maneuverWithStreet = decisionModifierName;
        }
        else {
            // Only the text before the first " · " is kept. "Main St · B27" with a phrase "Turn
            // right" gives "Turn right · Main St".
            int index_delimiter = StringsKt.indexOf(streetCurrent, " · ", 0, false);
            maneuverWithStreet = decisionModifierName + " · "
                    + (index_delimiter == -1 ? streetCurrent : streetCurrent.substring(0, index_delimiter));
        }

        // Instruction variants from most to least detailed, without nulls and duplicates
        CarText instruction;
        {
            // The order is sentence, phrase with street, bare phrase. Nulls are dropped, then
            // duplicates, and the first left becomes the main text while the rest become shorter
            // variants the host may choose.
            List instructions = CollectionsKt.toList(
                            CollectionsKt.distinct(ArraysKt.filterNotNull(
                                    new String[] {decisionInstruction, maneuverWithStreet, decisionModifierName}))
            );

            CarText.Builder carTextBuilder = new CarText.Builder((CharSequence) CollectionsKt.first(instructions));
            Iterator variants = CollectionsKt.drop(instructions, 1).iterator();
            while (variants.hasNext()) {
                carTextBuilder.addVariant((String) variants.next());
            }

            instruction = carTextBuilder.build();
        }

        // No lane guidance is supplied; the step always gets an empty lane list.
        ArrayList<Lane> threeLanes = new ArrayList<>();

        // The cue text is checked against the cue text rules before the maneuver is built.
        TextConstraints.CUE.validate(instruction);

        // This rejects a type that needs an exit number or an angle when the chosen case gave
        // none, even though the value checks above passed.
        if (Maneuver.isExitNumberRequired(maneuverType) && !hasExitNumber) {
            Logger.argumentFailure("Maneuver missing roundaboutExitNumber");
            return null;
        }

        if (Maneuver.isValidTypeWithExitAngle(maneuverType) && !hasExitAngle) {
            Logger.argumentFailure("Maneuver missing roundaboutExitAngle");
            return null;
        }

        Maneuver maneuver = new Maneuver(
                maneuverType,
                exitNumberValue,
                exitAngleValue,
                maneuverIcon
        );

        CarText roadText;
        // An empty street text gives no road text rather than an empty one.
        if (streetCurrent.length() > 0) {
            roadText = CarText.create(streetCurrent);
            TextConstraints.ROAD.validate(roadText);
        }
        else {
            roadText = null;
        }

        return new Step(
                maneuver,
                threeLanes,
                null,
                instruction,
                roadText
        );
    }

    /**
     * Returns a string that changes when any shown value changes, so two equal keys mean no new
     * template is needed. Values are joined with "|", and nulls appear as "null". Times are cut to
     * whole minutes and distances follow formatDistance rounding, so small changes keep the same
     * key.
     */
    public static String buildStateKey(NavigationState navigationState,
                                       MapControlOptions mapState,
                                       long nowMillis) {
        RouteSummary listener = navigationState.routeSummary;

        StopState guidanceState = navigationState.guidance;
        StopState guidance = guidanceState;

        GuidanceState state = navigationState.state;

        TravelEstimate estimate = null;
        GuidanceState guiding = GuidanceState.GUIDING;
        // An estimate is computed only while guiding; with a null context it skips the sunset text
        // and icon, which are not part of the key.
        if (state == guiding) {
            estimate = buildTravelEstimate(navigationState, nowMillis, /* carContext= */ null);
        }

        NavigationStatus status = navigationState.status;
        String language = navigationState.language;
        String destination = navigationState.destinationId;
        Boolean muted = navigationState.muted;
        Boolean displaysAlerts = navigationState.hasUnresolvedStops;
        Route route = navigationState.route;

        // The route enters the key only through its revision, not through its decision list.
        String routeName = null;
        if (route != null) {
            routeName = (String) route.revision;
        }

        Integer currentDecision = null;
        if (guidanceState != null) {
            currentDecision = Integer.valueOf(guidanceState.stepIndex);
        }

        String currentManeuverInstruction = null;
        if (guidanceState != null) {
            currentManeuverInstruction = guidanceState.stepDetail;
        }

        String distCurrentDecision = null;
        if (guidance != null) {
            // The distance to the next decision enters the key after the same 10 m rounding that
            // the panel shows.
            distCurrentDecision = formatDistance(guidance.distance).toString();
        }

        String distRemaining = null;
        if (estimate != null) {
            Distance distance = estimate.getRemainingDistance();
            if (distance != null) {
                distRemaining = distance.toString();
            }
        }

        Long minRemaining = null;
        if (estimate != null) {
            // Integer division: 119 seconds and 61 seconds both give 1 minute, so the key ignores
            // changes inside a minute.
            minRemaining = estimate.getRemainingTimeSeconds() / 60;
        }

        Long eta = null;
        if (estimate != null) {
            DateTimeWithZone orig = estimate.getArrivalTimeAtDestination();
            if (orig != null) {
                // The arrival instant is reduced to epoch minutes for the same reason.
                eta = orig.getTimeSinceEpochMillis() / 60000;
            }
        }

        Boolean isNavigating = null;
        if (mapState != null) {
            // This slot holds the map options' showNorthReset flag.
            isNavigating = Boolean.valueOf(mapState.showNorthReset);
        }

        PanModeHandler menuMapStyle = null;
        if (mapState != null) {
            menuMapStyle = (PanModeHandler) mapState.extraAction;
        }
        // This slot records only whether the map options have an extra action; it is false when
        // there are no map options.
        Boolean isNightTime = Boolean.valueOf(menuMapStyle != null);

        String weatherDescription = null;
        if (listener != null) {
            SunsetInfo carWeatherReport = (SunsetInfo) listener.sunset;
            if (carWeatherReport != null) {
                weatherDescription = (String) carWeatherReport.shortText;
            }
        }

        Boolean isBadWeather = null;
        if (listener != null) {
            SunsetInfo carWeatherReport = (SunsetInfo) listener.sunset;
            if (carWeatherReport != null) {
                isBadWeather = carWeatherReport.caution;
            }
        }

        Integer fuelCount = null;
        if (listener != null) {
            FuelInfo listenerTrip = (FuelInfo) listener.fuel;
            if (listenerTrip != null) {
                // Only the number of fuel stops counts; a changed list of the same size gives the
                // same key.
                fuelCount = Integer.valueOf(((List) listenerTrip.stops).size());
            }
        }

        // The order of this list fixes the key layout; adding or moving an entry changes every
        // key, so keys made by different layouts never match.
        List listOfStates = CollectionsKt.listOf(
                state,
                status,
                language,
                destination,
                muted,
                displaysAlerts,
                routeName,
                currentDecision,
                currentManeuverInstruction,
                distCurrentDecision,
                distRemaining,
                minRemaining,
                eta,
                isNavigating,
                isNightTime,
                weatherDescription,
                isBadWeather,
                fuelCount);

        return CollectionsKt.joinToString(listOfStates, "|", "", "", -1, "...", null);
    }

    /**
     * Builds the arrival panel from the guidance figures. It returns null when there is no
     * guidance, or the remaining distance or duration is NaN, infinite or negative. carContext may
     * be null, and then the sunset text and icon are left out.
     */
    public static TravelEstimate buildTravelEstimate(NavigationState navigationState,
                                                     long nowMillis,
                                                     androidx.car.app.CarContext carContext) {

        StopState guidance = navigationState.guidance;
        if (guidance == null) {
            return null;
        }

        // Assumed speeds in m/s: 60 km/h along the remaining route decisions, 90 km/h for the rest
        final double speedFast = 25.0;
        final double speedSlow = 16.666666666666668;

        // The check !(abs <= MAX_VALUE) is true for NaN and both infinities, and the second check
        // catches negative values.
        Double distanceMeters = Double.valueOf(guidance.remainingDistance);
        if (!(Math.abs(distanceMeters.doubleValue()) <= Double.MAX_VALUE) ||
            !(distanceMeters.doubleValue() >= 0)) {
            distanceMeters = null;
        }

        if (distanceMeters == null) {
            return null;
        }

        double distanceMetersRemaining = distanceMeters.doubleValue();

        Double until_now = Double.valueOf(guidance.remainingDuration);
        if (!(Math.abs(until_now.doubleValue()) <= Double.MAX_VALUE) ||
            !(until_now.doubleValue() >= 0)) {
            until_now = null;
        }

        if (until_now == null) {
            return null;
        }

        // Remaining seconds
        double until_now2 = until_now.doubleValue();

        // Distance still to drive along the counted route decisions
        Double distanceTraveler;

        // Without a route the counted distance stays null, and the modelled time below treats all
        // remaining distance as fast.
        Route route = navigationState.route;
        if (route != null) {
            int decisionIndexer = guidance.stepIndex;
            ArrayList decisions = (ArrayList) route.decisions;

            // Remaining part of the current decision
            double distanceLook = 0.0;
            // The distance to the next decision point counts only when the decision before
            // stepIndex is flagged counted; a negative distance adds zero.
            DecisionType decisionPrevious = (DecisionType) CollectionsKt.getOrNull(decisions, decisionIndexer - 1);
            if (decisionPrevious != null && decisionPrevious.counted) {
                double decisionUntil = guidance.distance;
                if (decisionUntil < 0) decisionUntil = 0.0;
                distanceLook += decisionUntil;
            }

            // Sum up upcoming decisions
            int decisionLenker = decisions.size();
            // Adds the full length of every counted decision from stepIndex to the end; an index
            // at or past the end adds nothing.
            while (decisionIndexer < decisionLenker) {
                DecisionType futurum = (DecisionType) decisions.get(decisionIndexer);
                if (futurum.counted) {
                    distanceLook += futurum.length;
                }

                decisionIndexer++;
            }

            distanceTraveler = Double.valueOf(distanceLook);
        } else {
            distanceTraveler = null;
        }

        // The model applies only when the remaining distance is above zero; with 0 m the reported
        // duration is kept and no penalty is added.
        if (Math.abs(until_now2) <= Double.MAX_VALUE && !(until_now2 < 0.0)
                && Math.abs(distanceMetersRemaining) <= Double.MAX_VALUE && !(distanceMetersRemaining <= 0.0)) {
            double distanceSurpass = 0.0;
            Double distanceAlong = distanceTraveler;
            if (distanceAlong != null) {
                if (!(Math.abs(distanceAlong.doubleValue()) <= Double.MAX_VALUE)) {
                    distanceAlong = null;
                }
                if (distanceAlong != null) {
                    // The counted distance is clamped to the remaining distance, so the slow share
                    // can never be larger than the trip.
                    distanceSurpass = RangesKt.coerceIn(
                            distanceAlong.doubleValue(),
                            0.0,
                            distanceMetersRemaining
                    );
                }
            }

            // Extra 6 seconds per kilometre
            double distAlongPenalty = distanceMetersRemaining / 100000 * 10.0 * 60;
            // Example: 20000 m left, 900 s reported, 6000 m counted. 6000/16.67 + 14000/25 gives
            // 360 + 560 = 920 s. The larger of 900 and 920 is 920, and adding 120 s of penalty
            // gives 1040 s. The model can only lengthen the reported duration.
            until_now2 = Math.max(
                    until_now2,
                    distanceSurpass / speedSlow + (distanceMetersRemaining - distanceSurpass) / speedFast
            ) + distAlongPenalty;
        }

        // The arrival time is now plus the rounded milliseconds, e.g. 1040 s becomes nowMillis +
        // 1,040,000, expressed in localZone.
        TravelEstimate.Builder travelEstimateBuilder = new TravelEstimate.Builder(
                formatDistance(distanceMetersRemaining),
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(MathKt.roundToLong(1000 * until_now2) + nowMillis), localZone)
        );

        // Set time remaining
        long secondsRemaining = MathKt.roundToLong(until_now2);
        // A negative rounded value other than the unknown marker is logged and makes the estimate
        // null.
        if (secondsRemaining < 0L && secondsRemaining != TravelEstimate.REMAINING_TIME_UNKNOWN) {
            Logger.argumentFailure("Remaining time must be a larger than or equal to zero, or set to REMAINING_TIME_UNKNOWN");
            return null;
        }
        travelEstimateBuilder.b = secondsRemaining;

        RouteSummary routeSummary = navigationState.routeSummary;
        if (routeSummary != null) {
            SunsetInfo report = (SunsetInfo) routeSummary.sunset;
            if (report != null) {
                boolean warning = report.caution;
                // A cautionary sunset report sets a checked yellow colour on the estimate, with or
                // without a car context.
                if (warning) {
                    CarColor NOTICE = CarColor.YELLOW;
                    ColorCheck colorCheck = ColorCheck.STANDARD;
                    Objects.requireNonNull(NOTICE);
                    colorCheck.validate(NOTICE);
                    travelEstimateBuilder.d = NOTICE;
                }
                // The level defaults to 1 if the host throws, so the sunset text and icon need
                // level 5 or higher as reported by the host.
                if (carContext != null) {
                    int apiLevel = 1;
                    try {
                        apiLevel = carContext.getCarAppApiLevel();
                    } catch (Throwable e) {
                        // Keep the lowest API level when the host does not report one
                    }
                    if (apiLevel >= 5) {
                        CarText carText = CarText.create((String) report.shortText);
                        Objects.requireNonNull(carText);
                        travelEstimateBuilder.f = carText;
                        TextConstraints.TRIP.validate(carText);

                        // The sunset icon is yellow under caution and the default colour
                        // otherwise, and it is checked against both the generic and the default
                        // icon rules.
                        IconCompat sunsetIcon = IconCompat.d(carContext, R.drawable.wedding_car_sunset);
                        IconConstraints.ANY.checkIcon(sunsetIcon);

                        CarColor conditionColor = warning
                                ? CarColor.YELLOW : CarColor.DEFAULT;
                        ColorCheck b = ColorCheck.ANY;
                        Objects.requireNonNull(conditionColor);
                        b.validate(conditionColor);

                        CarIcon sunset = new CarIcon(sunsetIcon, conditionColor, 1);
                        IconConstraints.DEFAULT.validate(sunset);

                        travelEstimateBuilder.g = sunset;
                    }
                }
            }
        }

        return new TravelEstimate(travelEstimateBuilder);
    }

    /**
     * Turns meters into a display distance. Values below 1000 m after rounding to 10 m are shown
     * in meters, values below 9950 m in kilometres with one decimal, and larger ones in whole
     * kilometres. For example, 994 gives 990 m, 996 gives 1.0 km, 9949 gives 9.9 km and 9950 gives
     * 10 km.
     */
    public static Distance formatDistance(double meters) {
        // Non-finite values count as zero, negative values are clamped to zero
        double clamped = 0.0;
        // NaN and infinities fail this test and stay at 0, so they show as 0 m.
        if (Math.abs(meters) <= Double.MAX_VALUE) {
            clamped = Math.max(0.0, meters);
        }

        // Round to 10 m
        long rounded = MathKt.roundToLong(clamped / 10) * 10;

        // The meter test uses the rounded value and the kilometre test uses the unrounded one, so
        // 996 m goes to kilometres and shows 1.0 km.
        if (rounded < 1000L) {
            // Show in meters
            return Distance.create(rounded, Distance.UNIT_METERS);
        }
        if (clamped < 9950.0) {
            // Kilometres with one decimal
            return Distance.create(Math.round(clamped / 100) / 10.0, Distance.UNIT_KILOMETERS_P1);
        }
        // Whole kilometres
        return Distance.create(Math.round(clamped / 1000), Distance.UNIT_KILOMETERS);
    }

    /**
     * Loads a drawable as an icon and checks it. A non-null tint is checked before use, and a null
     * tint leaves the icon untinted.
     */
    public static CarIcon createCarIcon(
            androidx.car.app.CarContext carContext,
            int drawableResId,
            CarColor tintColor
    )
    {
        IconCompat iconCompat = IconCompat.d(carContext, drawableResId);
        IconConstraints.ANY.checkIcon(iconCompat);

        if (tintColor != null) {
            ColorCheck.ANY.validate(tintColor);
        }
        else {
            tintColor = null;
        }

        return new CarIcon(iconCompat, tintColor, 1);
    }

    /**
     * Builds a one-button alert with the given id, message and icon. The icon is tinted yellow
     * when dayMode is true. The button is labelled OK for every language code, and clicking it
     * runs nothing. languageCode must not be null, because a Java switch on a null string throws
     * NullPointerException.
     */
    public static Alert createAlert(androidx.car.app.CarContext carContext,
                                    int alertId,
                                    String message,
                                    int iconResId,
                                    String languageCode,
                                    boolean dayMode
    ) {
        CarText text = CarText.create(message);
        Alert.Builder alertBuilder = new Alert.Builder();
        alertBuilder.a = alertId;
        Objects.requireNonNull(text);
        alertBuilder.b = text;
        ArrayList actions = new ArrayList<>(2);
        alertBuilder.d = actions;

        // The icon passes both the generic check in createCarIcon and the default icon constraint.
        CarIcon iconAlert = createCarIcon(carContext, iconResId, dayMode ? CarColor.YELLOW : null);
        IconConstraints.DEFAULT.validate(iconAlert);
        alertBuilder.c = iconAlert;

        Action.Builder okButton = new Action.Builder();
        switch (languageCode)
        {
            default:
            case "en":
            case "es":
                okButton.a_2 = CarText.create("OK");
                break;
        }
        okButton.c = OnClickDelegateImpl.create(
                () -> {
                }
        );
        Action action1 = okButton.a();

        // The action list was created empty just above, so the OK button is added and the alert is
        // returned.
        if (actions.size() < 2) {
            actions.add(action1);
            return new Alert(alertBuilder);
        }
        Logger.stateFailure("Cannot add more than 2 actions.");
        return null;
    }
}
