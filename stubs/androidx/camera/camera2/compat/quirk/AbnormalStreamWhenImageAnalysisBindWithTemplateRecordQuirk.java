// Stand-in for CameraX camera2 AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk: a device quirk marker added to the camera's quirk list.
package androidx.camera.camera2.compat.quirk;

public class AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk {
}
