/*
 * Runs the folder API over HTTP against an embedded server started once when the companion is
 * first used; each test uses its own dataset names because folder state persists across tests.
 */
import java.net.{HttpURLConnection, URL}
import org.junit.Assert.assertEquals
import org.junit.Test
import play.api.libs.json._

class FoldersTest {
  /**
   * Sends a JSON name body only when name is given, interpolated raw; the body is parsed only for
   * a status below 400, otherwise null.
   */
  def call(method: String, path: String, name: String = null) = {
    val c = new URL(FoldersTest.url + path).openConnection.asInstanceOf[HttpURLConnection]
    c.setRequestMethod(method)
    if (name != null) {
      c.setDoOutput(true)
      c.setRequestProperty("Content-Type", "application/json")
      c.getOutputStream.write(s"""{"name":"$name"}""".getBytes)
    }
    (c.getResponseCode, if (c.getResponseCode < 400) Json.parse(c.getInputStream.readAllBytes) else null)
  }

  def create(dataset: String, name: String) = (call("POST", dataset + "/newFolder", name)._2 \ "id").as[String]

  def folders(dataset: String) = call("GET", dataset + "/folders")._2.as[List[JsValue]].map(f => (f \ "name").as[String] -> (f \ "files").as[List[String]])

  @Test def createFolder() {
    create("d1", "a")
    assertEquals(List("a" -> Nil), folders("d1"))
    assertEquals(400, call("POST", "d1/newFolder", " ")._1)
  }

  @Test def listFolders() {
    // Folders are created out of order and in another dataset to check name sorting and dataset
    // filtering.
    create("d2", "b"); create("d2", "a"); create("d0", "c")
    assertEquals(List("a" -> Nil, "b" -> Nil), folders("d2"))
  }

  @Test def renameFolder() {
    val a = create("d3", "a")
    call("PUT", "d3/updateName/" + a, "b")
    assertEquals(List("b" -> Nil), folders("d3"))
    assertEquals(404, call("PUT", "d0/updateName/" + a, "c")._1)
  }

  @Test def deleteFolder() {
    call("DELETE", "d4/deleteFolder/" + create("d4", "a"))
    assertEquals(Nil, folders("d4"))
  }

  @Test def moveFileBetweenFolders() {
    // Moving f into a and then b must leave a empty, since each move strips the file from all
    // folders of the dataset.
    for (folder <- Seq(create("d5", "a"), create("d5", "b"))) call("POST", s"d5/moveFile/$folder/f")
    assertEquals(List("a" -> Nil, "b" -> List("f")), folders("d5"))
  }

  @Test def moveFileToDataset() {
    val a = create("d6", "a")
    call("POST", s"d6/moveFile/$a/f")
    call("POST", s"d6/moveToDataset/$a/f")
    assertEquals(List("a" -> Nil), folders("d6"))
    assertEquals(404, call("POST", s"d6/moveToDataset/$a/f")._1)
  }
}

object FoldersTest {
  // Constructing the server here binds loopback port 19000 in Test mode, serving the app from the
  // working directory.
  new play.core.server.NettyServer(new play.core.StaticApplication(new java.io.File(".")), Some(19000), None, "127.0.0.1", play.api.Mode.Test)
  val url = "http://127.0.0.1:19000/api/datasets/"
}
