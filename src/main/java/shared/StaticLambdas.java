/*
 * Holds one builder lambda for a serial descriptor. It captures nothing and returns Unit without
 * touching the builder, so a single static instance can serve every use.
 */
package shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Lambdas that capture nothing, kept once as statics.
 */
public final class StaticLambdas {

    /**
     * Private, so the holder is never instantiated.
     */
    private StaticLambdas() {
    }

    /**
     * Builder of ScheduleSurrogate's shared descriptor: adds no elements, since how many items a
     * schedule holds is known only when one is written (see callbacks.DescriptorElementsBuilder).
     */
    public static final Function1<ClassSerialDescriptorBuilder, Unit> SCHEDULE_DESCRIPTOR_BUILDER = builder -> Unit.INSTANCE;
}
