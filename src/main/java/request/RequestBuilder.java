/*
 * Final request builder, itself the TranscodeOptions self type, parameterized by TranscodeType.
 */
package request;

public final class RequestBuilder<TranscodeType> extends TranscodeOptions<RequestBuilder<TranscodeType>, TranscodeType> {
}
