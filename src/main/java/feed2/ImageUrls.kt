/*
 * Provides a fixed list of image URLs as a shared constant.
 */
package feed2

object ImageUrls {
    /**
     * Nine image addresses in a read-only list; the order is kept as written, so a given index
     * always maps to the same image.
     */
    val imageUrls = listOf(
        "https://ucarecdn.com/fd961fe2-9e07-4186-b2ec-479dab9bd3cb/",
        "https://ucarecdn.com/5ba1ff92-c0b0-4f34-8f7b-127f76efb48d/",
        "https://ucarecdn.com/1c134342-f116-46b9-8a6d-2a77f3ce202a/",
        "https://ucarecdn.com/46cdb701-53f8-4d1a-9e6d-f3d5a7bdd6b3/",
        "https://ucarecdn.com/1e7602e2-6892-45b6-bbff-db5b07fc5542/",
        "https://ucarecdn.com/faeb3b07-4d5c-4deb-a885-1a57b1760338/",
        "https://ucarecdn.com/b0328141-80fa-4729-ab84-8493ff2e72be/",
        "https://ucarecdn.com/721c6480-06b9-4e61-815c-04e3755f66e8/",
        "https://ucarecdn.com/767762c5-3bce-4e0f-b93f-47d8bbe60c32/",
    )
}
