package listener;

/**
 * Told of a wrong passcode; PassCodeScreen accepts one and does not call it.
 */
public interface WrongPassListener {
}
