// Stand-in for the Car App Library's Lane: one lane of a step's lane guidance (the app gives none).
package androidx.car.app.navigation.model;

import java.util.ArrayList;
import java.util.List;

public final class Lane {
}
