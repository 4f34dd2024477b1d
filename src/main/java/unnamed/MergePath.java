/*
 * Combines the paths of the contents that come before it in a content list into one Path.
 * takeChildren moves those contents out of the list into children; getPath then rebuilds
 * resultPath on each call, either appending every child path or running a Path.Op between the
 * first child and the rest, chosen by the model's mode. Construction fails below KitKat.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePath implements PathContent, AbsorbingContent {
  /**
   * Reused buffers: getPath resets and refills resultPath, so the Path it returns is overwritten
   * by the next call.
   */
  public final Path firstPath = new Path();
  public final Path restPath = new Path();
  public final Path resultPath = new Path();

  public final List<PathContent> children = new ArrayList<>();
  public final String id;
  public final MergeModel pathModel;

  public MergePath(MergeModel pathModel) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    id = pathModel.getId();
    this.pathModel = pathModel;
  }

  /**
   * Appends all of the child paths to one path
   */
  public final void appendChildPaths() {
    for (int i = 0; i < children.size(); i++) {
      resultPath.addPath(children.get(i).getPath());
    }
  }

  @Override
  public void collectOperations(List<Content> expansionOperations, List<Content> collections) {
    for (int i = 0; i < children.size(); i++) {
      children.get(i).collectOperations(expansionOperations, collections);
    }
  }

  /**
   * Walks the iterator back to this element, then removes every earlier PathContent from the list
   * and adds it to children, nearest first; e.g. for [A, B, this] with the cursor after this,
   * children becomes [B, A]. If this element is never met, the first loop reaches the start and
   * nothing is taken.
   */
  @Override
  public void takeChildren(ListIterator<Content> temp) {
    // Iterate through the rest of the operations and take the paths that follow this one.
    while (temp.hasPrevious() && temp.previous() != this) {
      // Do nothing. This is just to scroll through to the earlier iterators.

    }
    while (temp.hasPrevious()) {
      Content content = temp.previous();
      if (content instanceof PathContent) {
        children.add((PathContent) content);
        temp.remove();
      }
    }
  }

  @TargetApi(19)
  public final void applyOp(Path.Op op) {
    restPath.reset();
    firstPath.reset();
    // Every child but the first is added into restPath, from last to first; a TransformGroup
    // contributes each of its own paths after applying the group's transform to it.
    for (int i = children.size() - 1; i >= 1; i--) {
      PathContent content = children.get(i);
      if (content instanceof TransformGroup) {
        TransformGroup contentGroup = (TransformGroup) content;
        List<PathContent> pathList = contentGroup.getChildren();
        for (int j = pathList.size() - 1; j >= 0; j--) {
          Path path = pathList.get(j).getPath();
          path.transform(contentGroup.getTransform());
          restPath.addPath(path);
        }
      } else {
        restPath.addPath(content.getPath());
      }
    }

    // Needs at least one child; children.get(0) throws on an empty list.
    PathContent content = children.get(0);
    if (content instanceof TransformGroup) {
      TransformGroup contentGroup = (TransformGroup) content;
      List<PathContent> pathList = contentGroup.getChildren();
      for (int j = 0; j < pathList.size(); j++) {
        Path path = pathList.get(j).getPath();
        path.transform(contentGroup.getTransform());
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(content.getPath());
    }

    // For SUBTRACT, REVERSE_DIFFERENCE yields restPath minus firstPath, i.e. the first child cut
    // out of the others.
    resultPath.op(firstPath, restPath, op);
  }

  @Override
  public Path getPath() {
    resultPath.reset();

    // A hidden model yields the empty path left by the reset above.
    if (pathModel.isHidden()) {
      return resultPath;
    }


    switch (pathModel.getMode()) {
      case MERGE:
        appendChildPaths();
        break;
      case ADD:
        applyOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyOp(Path.Op.XOR);
        break;
    }


    return resultPath;
  }
}
