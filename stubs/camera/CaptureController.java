// Stand-in for a CameraX capture controller: its running jobs, guarded by lock.
package camera;

import java.util.ArrayList;
import java.util.List;

import jobs.JobBase;

public class CaptureController {
    public final Object lock = new Object();
    public final List<JobBase> activeJobs = new ArrayList<>();
}
