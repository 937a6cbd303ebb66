package unnamed;

/** The connected standard printer service. */
public interface PrinterService {
}
