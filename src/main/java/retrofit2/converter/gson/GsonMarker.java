/*
 * Empty package-private interface carrying only the MemberTarget annotation.
 */
package retrofit2.converter.gson;

import app.annotations2.MemberTarget;

@MemberTarget
interface GsonMarker {
}
