package typeuse.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pe.e0_2;
import pe.h_2;
import pe.q_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})

@e0_2(TypeUseMarker.class)

@h_2
@q_2
public @interface UntargetedMarker {

}
