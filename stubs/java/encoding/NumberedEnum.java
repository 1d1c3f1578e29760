/** Stand-in for the release build's renamed copy of firebase-encoders-proto's ProtoEnum (an enum with a fixed wire number): a thin alias of the served interface. */
package encoding;

public interface NumberedEnum extends com.google.firebase.encoders.proto.ProtoEnum {
}
