package unnamed;

/** The connected F100 printer service. */
public interface F100PrinterService {
}
