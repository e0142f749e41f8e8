package request;

/**
 * Base of a request that yields TranscodeType; CHILD is the concrete request type.
 */
public abstract class TranscodeOptions<CHILD extends TranscodeOptions<CHILD, TranscodeType>, TranscodeType> {
}
