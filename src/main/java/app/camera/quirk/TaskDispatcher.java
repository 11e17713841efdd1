package app.camera.quirk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;

import com.zalvaren.navigation.NativeNavigationEngine;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import activity.compat.Callback;
import activity.compat.CallbackWrapper;
import app.camera.config.Config;
import app.camera.config.ConfigFuture;
import app.camera.config.Source;
import app.camera.container.Container;
import app.camera.container.Provider;
import app.camera.input.QuirkInput;
import app.camera.metadata.CameraMetadata;
import app.camera.metadata.HardwareLevels;
import app.camera.provider.CharacteristicsHolder;
import app.camera.provider.ProviderHolder;
import app.camera.settings.QuirkList;
import app.camera.settings.QuirkSettings;
import app.camera.settings.QuirkSettingsHolder;
import app.capture.CaptureWrapper;
import app.codec2.DebugLogger;
import app.context.ContextWrapper;
import app.device.DeviceInfo;
import app.execution.Supplier;
import app.holder.Holder;
import app.http.Closer;
import app.http.Response;
import app.io.Owner;
import app.io.Sink;
import app.logging.Logger;
import app.navigation.NavigationBridge;
import app.navigation.NavigationVoice;
import app.profile.ProfileHolder;
import app.resource.Resource;
import app.result.Result;
import channels.MethodCall;
import http2.H2ErrorCode;
import http2.Http2Session;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import plugin.messaging.DeviceModels;
import plugin.messaging.ModeChecks;

public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskDispatcher(CameraMetadata metadata, AeFpsRangeLegacyQuirk quirks) {
        this.kind = 12;
        this.payload = metadata;
    }

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return (Result) ((FutureHolder) payload).future.get();
                case 1:
                    return new CallbackWrapper(((Callback) payload));
                case 2:
                    return (Executor) ((Supplier) payload).get();
                case 3:
                    return new ContextWrapper(((Context) payload));
                case 4: {
                    String sessionId = (String) payload;
                    JSONObject event = new JSONObject().put("sessionId", sessionId);
                    return NavigationBridge.request("tracking_session_end", event);
                }
                case 5: {
                    NavigationVoice voice = (NavigationVoice) payload;
                    voice.clipPlaying = false;
                    return Unit.INSTANCE;
                }
                case 6: {
                    MethodCall call = (MethodCall) payload;
                    String method = call.method;
                    switch (method) {
                        case "version": {
                            NativeNavigationEngine engine = (NativeNavigationEngine) NavigationBridge.nativeEngine.getValue();
                            return new String(engine.version(), Charsets.UTF_8);
                        }
                        case "open": {
                            Object configPathArgument = call.argument("configPath");
                            if (configPathArgument != null) {
                                String configPath = (String) configPathArgument;
                                // Paths containing a NUL character are rejected
                                if (!StringsKt.contains(configPath, '\u0000', false)) {
                                    Lazy engineLazy = NavigationBridge.nativeEngine;
                                    NativeNavigationEngine engine = (NativeNavigationEngine) engineLazy.getValue();
                                    byte[] pathBytes = configPath.getBytes(Charsets.UTF_8);
                                    long handle = engine.open(pathBytes);
                                    if (handle != 0L) {
                                        // Release the previously opened engine before keeping the new handle
                                        if (NavigationBridge.offlineEngineHandle != 0L) {
                                            ((NativeNavigationEngine) engineLazy.getValue()).close(NavigationBridge.offlineEngineHandle);
                                        }
                                        NavigationBridge.offlineEngineHandle = handle;
                                        return null;
                                    } else {
                                        Logger.stateFailure("Offline engine did not open");
                                        return null;
                                    }
                                } else {
                                    Logger.argumentFailure("Failed requirement.");
                                    return null;
                                }
                            } else {
                                Logger.argumentFailure("Required value was null.");
                                return null;
                            }
                        }
                        case "close": {
                            if (NavigationBridge.offlineEngineHandle != 0L) {
                                NativeNavigationEngine engine = (NativeNavigationEngine) NavigationBridge.nativeEngine.getValue();
                                engine.close(NavigationBridge.offlineEngineHandle);
                            }

                            NavigationBridge.offlineEngineHandle = 0L;
                            return null;
                        }
                        case "execute": {
                            Object actionArgument = call.argument("action");
                            if (actionArgument != null) {
                                String action = (String) actionArgument;
                                Object requestArgument = call.argument("request");
                                if (requestArgument != null) {
                                    String request = (String) requestArgument;
                                    return NavigationBridge.execute(action, request);
                                } else {
                                    Logger.argumentFailure("Required value was null.");
                                    return null;
                                }
                            } else {
                                Logger.argumentFailure("Required value was null.");
                                return null;
                            }
                        }
                        default:
                            throw new UnsupportedOperationException("Unknown navigation method");
                    }
                }
                case 7:
                    return (List) payload;
                case 8:
                    return ((ProfileHolder) payload).profiles.getSizes(ImageFormat.PRIVATE);
                case 9: {
                    Http2Session session = (Http2Session) payload;

                    try {
                        session.writer.write(2, 0, false);
                    } catch (IOException e) {
                        H2ErrorCode errorCode = H2ErrorCode.PROTOCOL_ERROR;
                        session.close(errorCode, errorCode, e);
                    }

                    return Unit.INSTANCE;
                }
                case 10: {
                    Source source = ((ProviderHolder) payload).source;
                    return new CaptureWrapper(source);
                }
                case 11: {
                    CameraMetadata metadata = ((CharacteristicsHolder) payload).metadata;
                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                    Object value = metadata.get(key);
                    if (value != null) {
                        return (StreamConfigurationMap) value;
                    } else {
                        Logger.stateFailure("Required value was null.");
                        return null;
                    }
                }
                case 12: {
                    // Picks the 30 fps range with the lowest minimum, scaling ranges reported in thousands
                    CameraMetadata metadata = (CameraMetadata) payload;
                    Range[] ranges = metadata.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                    Range best = null;
                    if (ranges != null && ranges.length != 0) {
                        for (Range range : ranges) {
                            Integer upper = (Integer) range.getUpper();
                            Integer lower = (Integer) range.getLower();
                            if (((Number) range.getUpper()).intValue() >= 1000) {
                                upper = ((Number) range.getUpper()).intValue() / 1000;
                            }
                            if (((Number) range.getLower()).intValue() >= 1000) {
                                lower = ((Number) range.getLower()).intValue() / 1000;
                            }

                            Range scaled = new Range<>(lower, upper);
                            Integer scaledUpper = (Integer) scaled.getUpper();
                            if (scaledUpper != null && scaledUpper.intValue() == 30 && (best == null || ((Number) scaled.getLower()).intValue() < ((Number) best.getLower()).intValue())) {
                                best = scaled;
                            }
                        }
                    }
                    return best;
                }
                case 13: {
                    Size[] sizes = ((CamcorderProfileResolutionQuirk) payload).streamSizes.getSizes(ImageFormat.PRIVATE);
                    List resolutions;
                    if (sizes != null) {
                        resolutions = Arrays.asList(sizes);
                    } else {
                        resolutions = CollectionsKt.emptyList();
                    }

                    if (DebugLogger.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "supportedResolutions = " + resolutions);
                    }

                    return resolutions;
                }
                case 14: {
                    // Builds the camera2 quirk list for the camera described by the metadata
                    QuirkInput input = (QuirkInput) payload;
                    QuirkSettingsHolder settingsHolder = QuirkSettingsHolder.instance;

                    QuirkSettings settings;
                    try {
                        settings = (QuirkSettings) settingsHolder.stateObservable.observe().get();
                    } catch (InterruptedException | ExecutionException e) {
                        throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                    }

                    ArrayList quirks = new ArrayList();
                    CameraMetadata metadata = input.metadata;
                    if (metadata != null) {
                        if (settings.isEnabled(AeFpsRangeLegacyQuirk.class, HardwareLevels.isLegacy(metadata))) {
                            quirks.add(new AeFpsRangeLegacyQuirk(metadata));
                        }

                        String manufacturer = Build.MANUFACTURER;
                        boolean flipAfRegion;
                        if ((manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && Build.VERSION.SDK_INT < 33) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            flipAfRegion = lensFacing != null && lensFacing.intValue() == 0;
                        } else {
                            flipAfRegion = false;
                        }

                        if (settings.isEnabled(AfRegionFlipHorizontallyQuirk.class, flipAfRegion)) {
                            quirks.add(new AfRegionFlipHorizontallyQuirk());
                        }

                        HardwareLevels.isLegacy(metadata);
                        if (settings.isEnabled(AspectRatioLegacyApi21Quirk.class, false)) {
                            quirks.add(new AspectRatioLegacyApi21Quirk());
                        }

                        if (settings.isEnabled(CamcorderProfileResolutionQuirk.class, HardwareLevels.isLegacy(metadata))) {
                            quirks.add(new CamcorderProfileResolutionQuirk(input.profile));
                        }

                        List noResponseModels = CameraNoResponseWhenEnablingFlashQuirk.a;
                        String upperModel = Build.MODEL.toUpperCase(Locale.ROOT);
                        boolean noResponse;
                        if (noResponseModels.contains(upperModel)) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            noResponse = lensFacing != null && lensFacing.intValue() == 1;
                        } else {
                            noResponse = false;
                        }

                        if (settings.isEnabled(CameraNoResponseWhenEnablingFlashQuirk.class, noResponse)) {
                            quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                        }

                        if (settings.isEnabled(CaptureSessionStuckQuirk.class, false)) {
                            quirks.add(new CaptureSessionStuckQuirk());
                        }

                        if (settings.isEnabled(CloseCaptureSessionOnVideoQuirk.class, true)) {
                            quirks.add(new CloseCaptureSessionOnVideoQuirk());
                        }

                        if (settings.isEnabled(ConfigureSurfaceToSecondarySessionFailQuirk.class, HardwareLevels.isLegacy(metadata))) {
                            quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                        }

                        if (settings.isEnabled(FinalizeSessionOnCloseQuirk.class, true)) {
                            quirks.add(new FinalizeSessionOnCloseQuirk());
                        }

                        // Only the first matching model prefix decides
                        Iterator flashPrefixes = FlashTooSlowQuirk.a.iterator();
                        boolean flashTooSlow = false;
                        while (flashPrefixes.hasNext()) {
                            String prefix = (String) flashPrefixes.next();
                            String model = Build.MODEL.toUpperCase(Locale.ROOT);
                            if (StringsKt.startsWith(model, prefix, false)) {
                                Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                                flashTooSlow = lensFacing != null && lensFacing.intValue() == 1;
                                break;
                            }
                        }

                        if (settings.isEnabled(FlashTooSlowQuirk.class, flashTooSlow)) {
                            quirks.add(new FlashTooSlowQuirk());
                        }

                        String model = Build.MODEL;
                        Locale locale = Locale.ROOT;
                        boolean autoFlashFails;
                        if (ImageCaptureFailWithAutoFlashQuirk.a.contains(model.toLowerCase(locale))) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            autoFlashFails = lensFacing != null && lensFacing.intValue() == 0;
                        } else {
                            autoFlashFails = false;
                        }

                        if (settings.isEnabled(ImageCaptureFailWithAutoFlashQuirk.class, autoFlashFails)) {
                            quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                        }

                        boolean frontFlashNotFire;
                        if (ImageCaptureFlashNotFireQuirk.b.contains(model.toLowerCase(locale))) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            frontFlashNotFire = lensFacing != null && lensFacing.intValue() == 0;
                        } else {
                            frontFlashNotFire = false;
                        }

                        boolean flashNotFireModel = ImageCaptureFlashNotFireQuirk.a.contains(model.toLowerCase(locale));
                        if (settings.isEnabled(ImageCaptureFlashNotFireQuirk.class, frontFlashNotFire || flashNotFireModel)) {
                            quirks.add(new ImageCaptureFlashNotFireQuirk());
                        }

                        boolean washedOut;
                        if (ImageCaptureWashedOutImageQuirk.a.contains(model.toUpperCase(locale))) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            washedOut = lensFacing != null && lensFacing.intValue() == 1;
                        } else {
                            washedOut = false;
                        }

                        if (settings.isEnabled(ImageCaptureWashedOutImageQuirk.class, washedOut)) {
                            quirks.add(new ImageCaptureWashedOutImageQuirk());
                        }

                        boolean flashUnderexposure;
                        if (ImageCaptureWithFlashUnderexposureQuirk.a.contains(model.toLowerCase(locale))) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            flashUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                        } else {
                            flashUnderexposure = false;
                        }

                        if (settings.isEnabled(ImageCaptureWithFlashUnderexposureQuirk.class, flashUnderexposure)) {
                            quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                        }

                        List corruptDevices = JpegHalCorruptImageQuirk.a;
                        String device = Build.DEVICE.toLowerCase(locale);
                        if (settings.isEnabled(JpegHalCorruptImageQuirk.class, corruptDevices.contains(device))) {
                            quirks.add(new JpegHalCorruptImageQuirk());
                        }

                        JpegCaptureDownsizingQuirk downsizingQuirk = JpegCaptureDownsizingQuirk.a;
                        Set downsizingModels = JpegCaptureDownsizingQuirk.b;
                        boolean downsizing;
                        if (downsizingModels.contains(model.toLowerCase(locale))) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            downsizing = lensFacing != null && lensFacing.intValue() == 0;
                        } else {
                            downsizing = false;
                        }

                        if (settings.isEnabled(JpegCaptureDownsizingQuirk.class, downsizing)) {
                            quirks.add(downsizingQuirk);
                        }

                        if (settings.isEnabled(PreviewOrientationIncorrectQuirk.class, HardwareLevels.isLegacy(metadata))) {
                            quirks.add(new PreviewOrientationIncorrectQuirk());
                        }

                        if (settings.isEnabled(TextureViewIsClosedQuirk.class, false)) {
                            quirks.add(new TextureViewIsClosedQuirk());
                        }

                        // Only the first matching model decides
                        ArrayList torchModels = TorchFlashRequiredFor3aUpdateQuirk.a;
                        boolean torchRequired = false;
                        for (int i = 0; i < torchModels.size(); i++) {
                            String torchModel = (String) torchModels.get(i);
                            String currentModel = Build.MODEL.toUpperCase(Locale.ROOT);
                            if (currentModel.equals(torchModel)) {
                                Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                                torchRequired = lensFacing != null && lensFacing.intValue() == 0;
                                break;
                            }
                        }

                        if (settings.isEnabled(TorchFlashRequiredFor3aUpdateQuirk.class, torchRequired)) {
                            quirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                        }

                        boolean yuvShift = (manufacturer.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "MotoG3".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-G532F".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-J700F".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-A920F".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-J415F".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi")) && "Mi A1".equalsIgnoreCase(Build.MODEL);

                        if (settings.isEnabled(YuvImageOnePixelShiftQuirk.class, yuvShift)) {
                            quirks.add(new YuvImageOnePixelShiftQuirk());
                        }

                        boolean previewStretch = (manufacturer.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) && "HUAWEI ALE-L04".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j320f".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j700f".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j111f".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo")) && "A37F".equalsIgnoreCase(Build.MODEL)
                                || (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j510fn".equalsIgnoreCase(Build.MODEL);

                        if (settings.isEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, previewStretch)) {
                            quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                        }

                        boolean previewDelay = manufacturer.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");

                        if (settings.isEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, previewDelay)) {
                            quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                        }

                        boolean quickCaptureFails;
                        if (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) {
                            quickCaptureFails = HardwareLevels.isLegacy(metadata);
                        } else {
                            quickCaptureFails = false;
                        }

                        if (settings.isEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, quickCaptureFails)) {
                            quirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                        }

                        boolean captureFailsWithVideo = DeviceModels.isGroupA() || DeviceModels.isGroupB() || DeviceModels.isGroupG() || DeviceModels.isGroupD()
                                || "pixel 4 xl".equalsIgnoreCase(Build.MODEL) && Build.VERSION.SDK_INT == 29
                                || DeviceModels.isGroupC() || DeviceModels.isGroupF() || DeviceModels.isGroupE() || DeviceInfo.isFlagged();

                        if (settings.isEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, captureFailsWithVideo)) {
                            quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                        }

                        String currentModel = Build.MODEL;
                        boolean temporalNoise;
                        if ("Pixel 8".equalsIgnoreCase(currentModel)) {
                            Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                            temporalNoise = lensFacing != null && lensFacing.intValue() == 0;
                        } else {
                            temporalNoise = false;
                        }

                        if (settings.isEnabled(TemporalNoiseQuirk.class, temporalNoise)) {
                            quirks.add(new TemporalNoiseQuirk());
                        }

                        Set snapshotModels = ImageCaptureFailedForVideoSnapshotQuirk.a;
                        String lowerModel = currentModel.toLowerCase(Locale.ROOT);
                        boolean snapshotFails;
                        if (!snapshotModels.contains(lowerModel) && !DeviceInfo.isFlagged()) {
                            if (!manufacturer.equalsIgnoreCase("Huawei") && !Build.BRAND.equalsIgnoreCase("Huawei")) {
                                snapshotFails = false;
                            } else {
                                snapshotFails = "FIG-LX1".equalsIgnoreCase(currentModel);
                            }
                        } else {
                            snapshotFails = true;
                        }

                        if (settings.isEnabled(ImageCaptureFailedForVideoSnapshotQuirk.class, snapshotFails)) {
                            quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                        }

                        if (settings.isEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, ModeChecks.isSupported())) {
                            quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                        }

                        // Only the first matching model prefix decides
                        List ultraWideModels = UltraWideFlashCaptureUnderexposureQuirk.a;
                        boolean ultraWideUnderexposure = false;
                        Iterator ultraWidePrefixes = ultraWideModels.iterator();
                        while (ultraWidePrefixes.hasNext()) {
                            String prefix = (String) ultraWidePrefixes.next();
                            String modelLower = Build.MODEL.toLowerCase(Locale.ROOT);
                            if (StringsKt.startsWith(modelLower, prefix, false)) {
                                Integer lensFacing = (Integer) ((CharacteristicsMetadata) metadata).get(CameraCharacteristics.LENS_FACING);
                                ultraWideUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                                break;
                            }
                        }

                        if (settings.isEnabled(UltraWideFlashCaptureUnderexposureQuirk.class, ultraWideUnderexposure)) {
                            quirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                        }

                        QuirkList quirkList = new QuirkList(quirks);
                        DebugLogger.debug("CameraQuirks", "camera2 CameraQuirks = " + QuirkList.describe(quirkList));
                        return quirkList;
                    }

                    if (DebugLogger.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed");
                    }

                    return new QuirkList(quirks);
                }
                case 15:
                    return (Response) payload;
                case 16:
                    return (ConfigFuture) ((Provider) payload).future.get();
                case 17:
                    return ((Container) payload).registry.resolve().find(UltraWideFlashCaptureUnderexposureQuirk.class);
                case 18:
                    return (Config) ((ConfigFuture) payload).lazyValue.get();
                case 19:
                    Closer.closeQuietly((Sink) payload);
                    return Unit.INSTANCE;
                case 20:
                    Closer.closeQuietly((Closeable) ((Holder) payload).closeable);
                    return Unit.INSTANCE;
                default: {
                    Resource resource = ((Owner) payload).resource;
                    resource.release();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
