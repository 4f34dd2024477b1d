/*
 * Shared protobuf encoding entry point: one encoder, built once from ProtoEncoderConfig.CONFIG,
 * serializes objects to bytes. Subclasses expose their payload through getMessage.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

@Encodable
public abstract class ProtoEncodable {
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder().configureWith(ProtoEncoderConfig.CONFIG).build();

    public static byte[] encode(Object value) {
        return ENCODER.encode(value);
    }

    public abstract ProtoMessage getMessage();
}
