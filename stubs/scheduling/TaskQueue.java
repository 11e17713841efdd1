// Stand-in for a CameraX sequential task queue (variant 16 holder's queues).
package scheduling;

public class TaskQueue {
}
