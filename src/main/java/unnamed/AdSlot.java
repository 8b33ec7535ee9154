package unnamed;

/** Where an ad is placed; the full-screen video adapter reads nothing of it. */
public class AdSlot {
}
