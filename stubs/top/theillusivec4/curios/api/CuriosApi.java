// Stand-in for Curios: CuriosApi, TODO. Not the real code.
package top.theillusivec4.curios.api;

public class CuriosApi {
}
