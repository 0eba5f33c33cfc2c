package builtins;

/** Names of classes the rules treat apart. */
public final class WellKnownNames {
    /** The value class whose users keep their plain names. */
    public static final String RESULT_CLASS_NAME = "kotlin.Result";
}
