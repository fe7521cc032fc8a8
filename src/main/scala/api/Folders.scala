/*
 * Keeps per-dataset folders, each a named set of file ids, in one shared immutable map held by the
 * companion object, and exposes JSON create, list, rename, delete and file-move actions. Writes go
 * through inDataset or an explicit Folders.synchronized block and replace the whole map, while
 * listing reads the volatile map without the lock. Every success returns the affected folder as
 * JSON.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._

class Folders extends Controller {
  import Folders._

  def createFolder(parentDatasetId: UUID) = Action(parse.json) { request =>
    named(request.body)(name => Folders.synchronized(save(Folder(UUID(java.util.UUID.randomUUID.toString), name, parentDatasetId, Set()))))
  }

  def getAllFoldersByDatasetId(datasetId: UUID) = Action {
    Ok(Json.toJson(folders.values.filter(_.parentDatasetId == datasetId).toList.sortBy(_.name)))
  }

  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = Action(parse.json) { request =>
    named(request.body)(name => inDataset(parentDatasetId, folderId)(folder => save(folder.copy(name = name))))
  }

  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = Action {
    inDataset(parentDatasetId, folderId) { folder => folders -= folderId; Ok(Json.toJson(folder)) }
  }

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = Action {
    // Strips fileId from every folder of the dataset first, then saves the target from its
    // pre-loop snapshot plus fileId, so a file sits in at most one folder: moving f from a to b
    // leaves a without f.
    inDataset(datasetId, toFolder) { to =>
      for (folder <- folders.values if folder.parentDatasetId == datasetId)
        folders += folder.id -> folder.copy(files = folder.files - fileId)
      save(to.copy(files = to.files + fileId))
    }
  }

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = Action {
    inDataset(datasetId, fromFolder) { from =>
      if (from.files.contains(fileId)) save(from.copy(files = from.files - fileId))
      else NotFound("No such file")
    }
  }

  /**
   * A missing, non-string or blank name gives 400; a non-blank name is stored untrimmed.
   */
  private def named(body: JsValue)(f: String => Result) =
    (body \ "name").asOpt[String].filter(_.trim.nonEmpty).map(f).getOrElse(BadRequest("A name is needed"))

  private def inDataset(datasetId: UUID, folderId: UUID)(f: Folder => Result) = Folders.synchronized {
    folders.get(folderId).filter(_.parentDatasetId == datasetId).map(f).getOrElse(NotFound("No such folder"))
  }

  private def save(folder: Folder) = {
    folders += folder.id -> folder
    Ok(Json.toJson(folder))
  }
}

/** Holds the folders, as Play makes a controller for each call. */
object Folders {
  case class Folder(id: UUID, name: String, parentDatasetId: UUID, files: Set[UUID])

  implicit val uuidWrites: Writes[UUID] = Writes(id => JsString(id.value))
  implicit val folderWrites: Writes[Folder] = Json.writes[Folder]

  @volatile var folders = Map[UUID, Folder]()
}
