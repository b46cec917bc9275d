/*
 * Path contents stroked together under one trim path; a null trimPath draws them untrimmed.
 */
package graphics.stroke;

import java.util.ArrayList;

public final class ContentGroup {
  public final ArrayList<PathContent> contents = new ArrayList<>();

  public final TrimPath trimPath;

  public ContentGroup(TrimPath trimPath) {
    this.trimPath = trimPath;
  }
}
