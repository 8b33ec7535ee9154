package unnamed;

/** One request for an ad; the full-screen video adapter reads nothing of it. */
public class AdRequest {
}
