/*
 * Builds car app library templates and screen pushes for the navigation session, chosen by kind
 * when invoked. Kind 0 returns a stop-navigation confirmation, kind 1 returns a list of fuel stops
 * from the session's route summary, and any other kind without its own case returns a help
 * message. Kinds 2, 3 and 4 push a TemplateSupplierScreen holding a new task of kind 0, 5 or 1, so
 * that screen builds the template whenever it asks for one. Button clicks are wired to
 * CarActionTask instances of kinds 1, 2 and 3. Texts are English or Spanish, and German for any
 * other language.
 */
package app.navigation2;

import android.util.Log;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;

import com.zalvaren.app.R;

import app.codec2.DistanceFormatter;
import app.i18n.Localizer;
import app.logging.Logger;
import constraints.ActionConstraints;
import constraints.IconConstraints;
import constraints.ListConstraints;
import constraints.TextConstraints;
import fuel.FuelInfo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import route.RouteSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CarTemplateTask implements Function0<Object> {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other value
     * yields the help message.
     */
    public final int kind;
    public final CarContext carContext;
    public final NavigationSession session;

    public CarTemplateTask(CarContext carContext, NavigationSession session, int kind) {
        this.kind = kind;
        this.carContext = carContext;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        // Depending on kind, a case returns a Template, null when a row or list check fails, or
        // Unit after a push, so callers must know which kind they hold.
        switch (this.kind) {
            case 0 -> {
                // Confirmation before stopping navigation.
                String language = session.uiState.language;
                // Kind 1 stops navigation and then pops. Kind 2 only pops, so "Keep driving"
                // returns to the previous screen.
                CarActionTask stopAction = new CarActionTask(session, 1);
                CarActionTask keepDrivingAction = new CarActionTask(session, 2);
                // Intrinsics.areEqual tolerates a null language, which falls through to the German
                // text like any value other than "en" and "es".
                MessageTemplate.Builder close = new MessageTemplate.Builder(Intrinsics.areEqual(language, "en")
                        ? "It can only be started again on the phone."
                        : Intrinsics.areEqual(language, "es") ? "Solo se puede reanudar en el tel\u00e9fono."
                        : "Neu starten geht nur auf dem Handy.");
                CarText title = close.a = CarText.create(Intrinsics.areEqual(language, "en") ? "Stop navigation?"
                        : Intrinsics.areEqual(language, "es") ? "\u00bfFinalizar la navegaci\u00f3n?" : "Navigation beenden?");
                TextConstraints.TITLE.validate(title);
                Action backAction = Action.BACK;
                ActionConstraints headerConstraints = ActionConstraints.HEADER;
                Objects.requireNonNull(backAction);
                headerConstraints.validate(Collections.singletonList(backAction));
                close.d = backAction;
                Action.Builder keepDriving = new Action.Builder();
                keepDriving.a_2 = CarText.create(Intrinsics.areEqual(language, "en") ? "Keep driving"
                        : Intrinsics.areEqual(language, "es") ? "Seguir" : "Weiterfahren");
                keepDriving.c = OnClickDelegateImpl.create(new CallbackClickHandler(keepDrivingAction, 2));
                Action keepDrivingButton = keepDriving.a();
                ArrayList actions = close.e;
                actions.add(keepDrivingButton);
                ActionConstraints templateConstraints = ActionConstraints.TEMPLATE;
                // Actions are checked after each add, so the TEMPLATE constraints see first one
                // action and then two. The keep-driving button is always added first.
                templateConstraints.validate(actions);
                Action.Builder stop = new Action.Builder();
                stop.a_2 = CarText.create(Intrinsics.areEqual(language, "en") ? "Stop"
                        : Intrinsics.areEqual(language, "es") ? "Finalizar" : "Beenden");
                // The stop button's handler wraps the kind 1 task, which calls stop on the active
                // navigation session before popping.
                stop.c = OnClickDelegateImpl.create(new CallbackClickHandler(stopAction, 0));
                actions.add(stop.a());
                templateConstraints.validate(actions);
                // The returned MessageTemplate reaches a TemplateSupplierScreen, which casts it to
                // Template.
                return close.a();
            }
            case 1 -> {
                // Fuel stops left on the route.
                NavigationState state = session.uiState;
                Localizer strings = new Localizer(state.language);
                ItemList.Builder list = new ItemList.Builder();
                RouteSummary route = state.routeSummary;
                FuelInfo fuel;
                Object items;
                // A missing route, missing fuel info or a null stop list all yield an empty list,
                // which takes the empty-message path below.
                if (route != null && (fuel = (FuelInfo) route.fuel) != null) {
                    items = fuel.stops;
                } else {
                    items = null;
                }

                if (items == null) {
                    items = CollectionsKt.emptyList();
                }

                // Each stop becomes one row with a title, an optional caption line and an icon. If
                // a row fails a title check, the whole template is abandoned with null.
                for (Iterator iterator = ((Iterable) items).iterator(); iterator.hasNext();) {
                    FuelStop fuelStop = (FuelStop) iterator.next();
                    Row.Builder row = new Row.Builder();
                    String name = fuelStop.name;
                    boolean unreliable = fuelStop.unreliable;
                    // Blank names, including the empty string that parsing leaves for a missing
                    // name, get a generic localized label. pick receives the German, English and
                    // Spanish texts in that order.
                    if (StringsKt.isBlank(name)) {
                        name = strings.pick("Tankstelle", "Fuel station", "Gasolinera");
                    }

                    CarText rowTitle = CarText.create(name);
                    if (rowTitle.isEmpty()) {
                        Logger.argumentFailure("The title cannot be null or empty");
                        return null;
                    }
                    TextConstraints.ROW_TITLE.validate(rowTitle);
                    row.a = rowTitle;
                    double km = fuelStop.distanceKm;
                    // A negative distance, which the snapshot builder stores for a non-finite
                    // kmAhead, drops the distance part. Otherwise kilometres are converted to
                    // metres for the formatter, so 12.5 km is passed as 12500.
                    String suffix = km >= 0.0
                            ? strings.pick("in ", "in ", "a ").concat(DistanceFormatter.format(km * 1000, strings.language))
                            : null;
                    // listOfNotNull drops the missing parts and joins the rest with a middle dot.
                    // An unconfirmed stop with a distance reads "in <distance> · not confirmed" in
                    // English, and a stop with neither part gets no caption line.
                    String caption = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{suffix,
                            unreliable ? strings.pick("nicht best\u00e4tigt", "not confirmed", "sin confirmar") : null}),
                            " \u00b7 ", "", "", -1, "...", null);
                    if (caption.length() > 0) {
                        CarText captionText = CarText.create(caption);
                        TextConstraints.ROW_TEXT.validate(captionText);
                        row.b.add(CarText.create(caption));
                    }

                    // Unconfirmed stops draw the fuel icon in a fixed custom color instead of the
                    // route color.
                    CarIcon icon = NavTemplateFactory.createCarIcon(carContext, R.drawable.wedding_car_fuel,
                            unreliable ? CarColor.createCustom(-7696495, -7696495) : NavTemplateFactory.routeColor);
                    IconConstraints.ROW.validate(icon);
                    row.c = icon;
                    row.g = 1;
                    if (row.a == null) {
                        Logger.stateFailure("A title must be set on the row");
                        return null;
                    }
                    list.a.add(new Row(row));
                }

                // With no rows, the list builder gets a message instead. It is the route's own
                // fuel text when that text is not blank, and a localized default otherwise.
                if (((List) items).isEmpty()) {
                    String message = null;
                    FuelInfo routeFuel;
                    if (route != null && (routeFuel = (FuelInfo) route.fuel) != null) {
                        message = (String) routeFuel.text;
                        // The fuel text was trimmed and cut to 200 characters when parsed. An
                        // empty value falls through to the default message.
                        if (StringsKt.isBlank(message)) {
                            message = null;
                        }
                    }

                    if (message == null) {
                        message = strings.pick("Keine Tankstelle mehr auf dieser Route",
                                "No fuel station left on this route", "No quedan gasolineras en esta ruta");
                    }

                    list.e = CarText.create(message);
                }

                ListTemplate.Builder template = new ListTemplate.Builder();
                // The header title and back action follow the same pattern as the message
                // templates: each is set and then checked against the TITLE and HEADER
                // constraints.
                CarText title = template.d = CarText.create(strings.pick("Tankstellen", "Fuel stations", "Gasolineras"));
                TextConstraints.TITLE.validate(title);
                Action backAction = Action.BACK;
                ActionConstraints headerConstraints = ActionConstraints.HEADER;
                Objects.requireNonNull(backAction);
                headerConstraints.validate(Collections.singletonList(backAction));
                template.e = backAction;
                template.b = list.a();
                // Clearing the sections leaves the single item list as the only content, so the
                // sectioned branches below find nothing to process for this template.
                ArrayList sections = template.c;
                sections.clear();
                boolean hasLists = true;
                if (template.b == null && sections.isEmpty()) {
                    hasLists = false;
                }

                // A template is produced only when this comparison holds. Otherwise the
                // loading-state failure below is logged and invoke returns null instead of a
                // template.
                if (template.a != hasLists) {
                    if (hasLists) {
                        if (!sections.isEmpty()) {
                            ListConstraints listConstraints = ListConstraints.LIST;
                            ArrayList allItems = new ArrayList<>();
                            int size = sections.size();
                            int index = 0;
                            while (index < size) {
                                Object section = sections.get(index);
                                index++;
                                ItemList itemList = ((SectionedItemList) section).getItemList();
                                // A list with a selection delegate is rejected unless LIST allows
                                // selectable lists. The items of all sections are then validated
                                // together as one list.
                                if (itemList.getOnSelectedDelegate() != null && !listConstraints.allowSelectable) {
                                    Logger.argumentFailure("Selectable lists are not allowed");
                                    return null;
                                }
                                allItems.addAll(itemList.getItems());
                            }
                            listConstraints.validate(allItems);
                        } else {
                            ItemList singleList = template.b;
                            if (singleList != null) {
                                ListConstraints listConstraints = ListConstraints.LIST;
                                if (singleList.getOnSelectedDelegate() != null && !listConstraints.allowSelectable) {
                                    Logger.argumentFailure("Selectable lists are not allowed");
                                    return null;
                                }
                                listConstraints.validate(singleList.getItems());
                            }
                        }
                    }

                    if (!sections.isEmpty()) {
                        // Lists are shortened by ListTemplate's truncation helpers before the
                        // template is created. Sections are replaced by a truncated copy, and a
                        // single list by the result of ListTemplate.truncate.
                        List<SectionedItemList> truncatedCopy = ListTemplate.getTruncatedCopy(sections);
                        sections.clear();
                        sections.addAll(truncatedCopy);
                    } else {
                        ItemList singleList = template.b;
                        if (singleList != null) {
                            template.b = ListTemplate.truncate(singleList, new androidx.car.app.model.v_2());
                        }
                    }

                    return new ListTemplate(template);
                }

                Logger.stateFailure("Template is in a loading state but lists are added, or vice versa");
                return null;
            }
            case 2 -> {
                // The pushed screen invokes this supplier from onGetTemplate, so the confirmation
                // is rebuilt from the current session state each time that screen asks for its
                // template.
                CarTemplateTask supplier = new CarTemplateTask(carContext, session, 0);
                CarContext sessionContext = session.getCarContext();
                try {
                    // Any Throwable from fetching the ScreenManager or from pushing is logged and
                    // swallowed, so the click never throws.
                    sessionContext.getCarService(ScreenManager.class)
                            .push(new TemplateSupplierScreen(sessionContext, supplier));
                } catch (Throwable throwable) {
                    Log.w("WeddingCar", "Car action failed", throwable);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Kind 5 has no case of its own and lands in the default branch, which builds the
                // help message.
                CarTemplateTask supplier = new CarTemplateTask(carContext, session, 5);
                CarContext sessionContext = session.getCarContext();
                try {
                    sessionContext.getCarService(ScreenManager.class)
                            .push(new TemplateSupplierScreen(sessionContext, supplier));
                } catch (Throwable throwable) {
                    Log.w("WeddingCar", "Car action failed", throwable);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                // Kind 1 builds the fuel stop list.
                CarTemplateTask supplier = new CarTemplateTask(carContext, session, 1);
                CarContext sessionContext = session.getCarContext();
                try {
                    sessionContext.getCarService(ScreenManager.class)
                            .push(new TemplateSupplierScreen(sessionContext, supplier));
                } catch (Throwable throwable) {
                    Log.w("WeddingCar", "Car action failed", throwable);
                }
                return Unit.INSTANCE;
            }
            default -> {
                // Explains how to start guidance from the phone.
                String language = session.uiState.language;
                // Kind 3 pops one screen when more than one is on the stack, which takes the user
                // back from this help page.
                CarActionTask backTask = new CarActionTask(session, 3);
                // Uses String.equals, so language must be non-null here, unlike the
                // Intrinsics.areEqual branches.
                MessageTemplate.Builder close = new MessageTemplate.Builder(language.equals("en")
                        ? "Before you set off, open \u201cTrip\u201d in the app on your phone and tap \u201cStart driving\u201d. The route, the voice and the map then appear here."
                        : language.equals("es")
                        ? "Antes de salir, abran \u00abViaje\u00bb en la app del tel\u00e9fono y toquen \u00abIniciar ruta\u00bb. La ruta, la voz y el mapa aparecer\u00e1n aqu\u00ed."
                        : "Vor der Abfahrt auf dem Handy in der App \u201eReise\u201c \u00f6ffnen und \u201eLosfahren\u201c tippen. Route, Ansagen und Karte erscheinen dann hier.");
                CarText title = close.a = CarText.create(language.equals("en") ? "How it works"
                        : language.equals("es") ? "C\u00f3mo funciona" : "So geht's");
                TextConstraints.TITLE.validate(title);
                Action backAction = Action.BACK;
                ActionConstraints headerConstraints = ActionConstraints.HEADER;
                Objects.requireNonNull(backAction);
                headerConstraints.validate(Collections.singletonList(backAction));
                close.d = backAction;
                Action.Builder back = new Action.Builder();
                back.a_2 = CarText.create(language.equals("en") ? "Back" : language.equals("es") ? "Volver" : "Zur\u00fcck");
                back.c = OnClickDelegateImpl.create(new CallbackClickHandler(backTask, 1));
                Action backButton = back.a();
                ArrayList actions = close.e;
                actions.add(backButton);
                ActionConstraints.TEMPLATE.validate(actions);
                // Unlike kind 0, this template has only the back button, so the TEMPLATE
                // constraints are checked once.
                return close.a();
            }
        }
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * either order of context and session can be passed.
     */
    public CarTemplateTask(NavigationSession session, CarContext carContext, int kind) {
        this.kind = kind;
        this.session = session;
        this.carContext = carContext;
    }
}
