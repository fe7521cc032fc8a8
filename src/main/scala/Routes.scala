/*
 * Dispatches folder API requests under prefix + "api/datasets/" to handlers taken from a
 * reverse-routing object, matching on HTTP method and path segments; any other request yields no
 * handler.
 */
import models.UUID

object Routes extends play.core.Router.Routes {
  var prefix = "/"
  def setPrefix(prefix: String) = this.prefix = prefix
  def documentation = Nil

  /** Play 2.2's HandlerDef, as ReverseFolders calls it. */
  object HandlerDef {
    def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String) =
      play.core.Router.HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)
  }

  val ref = new api.ref.ReverseFolders

  /**
   * Splitting with limit -1 keeps trailing empty segments, so "d/folders/" becomes List(d,
   * folders, "") and is refused; a path lacking the prefix stays whole, e.g. "/x" gives List("",
   * "x"), also refused.
   */
  def routes = Function.unlift { request: play.api.mvc.RequestHeader =>
    ((request.method, request.path.stripPrefix(prefix + "api/datasets/").split("/", -1).toList) match {
      case (_, segments) if segments.contains("") => None
      // Segments are wrapped in UUID unchecked, so any non-empty segment is accepted as an id.
      case ("GET", List(d, "folders")) => Some(ref.getAllFoldersByDatasetId(UUID(d)))
      case ("POST", List(d, "newFolder")) => Some(ref.createFolder(UUID(d)))
      case ("PUT", List(d, "updateName", f)) => Some(ref.updateFolderName(UUID(d), UUID(f)))
      case ("DELETE", List(d, "deleteFolder", f)) => Some(ref.deleteFolder(UUID(d), UUID(f)))
      case ("POST", List(d, "moveFile", f, file)) => Some(ref.moveFileBetweenFolders(UUID(d), UUID(f), UUID(file)))
      case ("POST", List(d, "moveToDataset", f, file)) => Some(ref.moveFileToDataset(UUID(d), UUID(f), UUID(file)))
      case _ => None
    }).map(_.handler)
  }
}
