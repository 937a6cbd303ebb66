package unnamed;

/** Where suspended code resumes. */
public interface ResumeHandle {
}
